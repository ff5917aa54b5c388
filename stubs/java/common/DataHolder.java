/**
 * Stand-in for a Play services pair used in two places: the consent debug settings builder (first:
 * the test device ids) and the review manager (first: the client, second: the main-looper handler).
 */
package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import consentdebug.DebugSettings;
import review.ReviewClient;

public class DataHolder {
    public final Object first;
    public final Object second;

    public DataHolder(Context context, int kind) {
        this.first = new ArrayList<String>();
        this.second = context;
    }

    public DataHolder(ReviewClient client) {
        this.first = client;
        this.second = new Handler(Looper.getMainLooper());
    }

    @SuppressWarnings("unchecked")
    public DebugSettings build() {
        return new DebugSettings((List<String>) first);
    }
}
