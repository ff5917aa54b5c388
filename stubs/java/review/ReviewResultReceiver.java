/** Stand-in for Play Core's review flow receiver: the flow ends when the store's dialog answers. */
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.ResultSource;

public class ReviewResultReceiver extends ResultReceiver {
    private final ResultSource source;

    public ReviewResultReceiver(Handler handler, ResultSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}
