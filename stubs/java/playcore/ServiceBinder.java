/** Stand-in for Play Core's service connection to the store app. */
package playcore;

import android.os.Handler;
import android.os.Looper;

public class ServiceBinder {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
