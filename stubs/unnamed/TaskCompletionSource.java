// Stand-in for play-services-tasks' TaskCompletionSource: the side that completes a task.
package unnamed;

public final class TaskCompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
