/** Stand-in for the Play services Task: completes once, then tells each listener its result or error. */
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls listeners on the completing or adding thread, unlike Play services, which runs default
 * listeners on the main thread.
 */
public class AsyncResult {
    private final List<Object> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception error;

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setError(Exception error) {
        complete(null, error);
    }

    public <L extends ResultHandler & ErrorHandler> void addListener(L listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        deliver(listener);
    }

    private void complete(Object result, Exception error) {
        List<Object> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.error = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : waiting) {
            deliver(listener);
        }
    }

    private void deliver(Object listener) {
        if (error != null) {
            ((ErrorHandler) listener).onError(error);
        } else {
            ((ResultHandler) listener).onResult(result);
        }
    }
}
