/** Stand-in for Play Core's logger. */
package playcore;

import android.util.Log;

import java.util.Locale;

/**
 * Logs info lines under PlayCore, prefixed with this logger's tag.
 */
public class CoreLogger {
    public final String tag;

    public CoreLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        return tag + " : " + String.format(Locale.US, message, args);
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }
}
