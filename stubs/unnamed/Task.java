// Stand-in for play-services-tasks' Task.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Work that completes once, with a result or an exception. Listeners hear of the completion; one
 * added later hears at once.
 */
public final class Task {
    private final List<TaskCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives null where the library's getResult throws: incomplete or failed.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void addOnCompleteListener(TaskCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onTaskComplete(this);
    }

    void complete(Object result, Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        // Runs on this thread, unlike the library's main-thread delivery.
        for (TaskCompleteListener listener : listeners) {
            listener.onTaskComplete(this);
        }
    }
}
