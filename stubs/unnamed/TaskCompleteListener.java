// Stand-in for play-services-tasks' OnCompleteListener.
package unnamed;

public interface TaskCompleteListener {
    void onTaskComplete(Task task);
}
