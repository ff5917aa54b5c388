/** Stand-in for Play Core's review request callback: completes the request with the service's answer. */
package review;

import tasks.ResultHandler;
import tasks.ResultSource;

public class ReviewRequestCallback implements ResultHandler {
    private final ResultSource source;

    public ReviewRequestCallback(ReviewClient client, ResultSource source, ResultSource failureSource) {
        this.source = source;
    }

    @Override
    public void onResult(Object reviewInfo) {
        source.setResult(reviewInfo);
    }
}
