/**
 * Stand-in for Play Core's request to the store's review service. No store UI is here, so the
 * service answers with a no-op review flow.
 */
package playcore;

import review.PendingReview;
import review.ReviewRequestCallback;
import tasks.ResultSource;

public class BindTask implements Runnable {
    private final ReviewRequestCallback callback;

    public BindTask(ServiceBinder binder, ResultSource source, ResultSource failureSource, ReviewRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(new PendingReview(null, true));
    }
}
