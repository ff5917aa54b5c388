/*
 * A click opens the shared single-choice dialog with the current mode checked. A new choice
 * updates current, saves its index in "safeModeId" and shows its label in the hint.
 */
package gallery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vr.development.landscape.wallpapers.hd.HelperActivity;
import vr.development.landscape.wallpapers.hd.R;

/**
 * The safe-search card: a choice of the modes, kept in "safeModeId" and shown in the hint.
 */
public final class SafeModeListener implements View.OnClickListener {
    public final HelperActivity activity;
    public final String[] modes;
    public final TextView hintView;
    /**
     * The field is updated on each change, so reopening the dialog checks the last choice;
     * ImageSearch sends safesearch=true only when index 1 is saved.
     */
    public int current;

    public SafeModeListener(HelperActivity activity, String[] modes, int current, TextView hintView) {
        this.activity = activity;
        this.modes = modes;
        this.current = current;
        this.hintView = hintView;
    }

    @Override
    public final void onClick(View view) {
        SettingsClickListener.choose(activity, activity.getString(R.string.safe_search), modes, current, which -> {
            current = which;
            // The saved index takes effect in the next search request built by ImageSearch.
            activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit().putInt("safeModeId", which).apply();
            hintView.setText(modes[which]);
        });
    }
}
