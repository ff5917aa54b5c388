package app.gallery;

import android.util.Log;

import review.ReviewToken;
import tasks.ErrorHandler;
import tasks.ResultHandler;

/**
 * Mode 0 keeps the review token of a successful review request in the adapter; mode 1 follows the
 * review flow. Failures are only logged.
 */
public final class ReviewListener implements ResultHandler, ErrorHandler {
    public final GalleryAdapter adapter;
    public final int mode;

    public ReviewListener(GalleryAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final void onResult(Object result) {
        if (mode == 0) {
            adapter.reviewManager = (ReviewToken) result;
        } else {
            Log.i("ReviewListener", "Review flow finished");
        }
    }

    @Override
    public final void onError(Exception exception) {
        Log.w("ReviewListener", (mode == 0 ? "Review request failed: " : "Review flow failed: ") + exception.getMessage());
    }
}
