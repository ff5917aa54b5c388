package dispatch;

import android.app.Activity;

import androidx.core.view.ViewCompat;

import app.dispatch.TaskAdapter;
import layoutinsets.InsetsDispatcher;

/**
 * Makes the activity's decor view pass every window-insets pass to a TaskAdapter over a new
 * insets dispatcher, which it returns.
 */
public final class DispatchInstaller {
    public static InsetsDispatcher install(Activity activity) {
        InsetsDispatcher dispatcher = new InsetsDispatcher();
        TaskAdapter listener = new TaskAdapter(0, dispatcher);
        ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), listener);
        return dispatcher;
    }
}
