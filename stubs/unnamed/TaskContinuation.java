// Stand-in for play-services-tasks' Continuation, as firebase-messaging uses it on a token task.
package unnamed;

public interface TaskContinuation {
    Object handleFidError(Task task);
}
