/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package work;

import model.WorkId;

public interface CompletionObserver {
    void onExecuted(WorkId id, boolean reschedule);
}
