package tasks;

import android.content.DialogInterface;
import android.util.Log;

import vr.development.landscape.wallpapers.hd.MainActivity;

/**
 * Dismiss listener of the viewer reopened over the main screen after a restart.
 */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public DismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Log.i("MyActivity", "Restored viewer closed");
    }
}
