/*
 * On a click, the listener reads the search words from resources and checks the saved
 * "DefaultWord" among them. It then opens the shared single-choice dialog, and a new choice is
 * saved and written into the hint.
 */
package gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import vr.development.landscape.wallpapers.hd.HelperActivity;
import vr.development.landscape.wallpapers.hd.R;

/**
 * The default-search card: a choice of search words, kept in "DefaultWord" and shown in the hint.
 */
public final class DefaultWordClickListener implements View.OnClickListener {
    public final HelperActivity activity;
    public final TextView hintView;

    public DefaultWordClickListener(HelperActivity activity, TextView hintView) {
        this.activity = activity;
        this.hintView = hintView;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences prefs = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
        String[] words = activity.getResources().getStringArray(R.array.search_words);
        // A saved word missing from the list gives -1, which checks no entry, so any pick counts
        // as a change in choose.
        int checked = Arrays.asList(words).indexOf(prefs.getString("DefaultWord", ""));
        SettingsClickListener.choose(activity, activity.getString(R.string.default_search), words, checked, which -> {
            // This runs only when the pick differs from the checked entry.
            prefs.edit().putString("DefaultWord", words[which]).apply();
            hintView.setText("Choose the default search. (current: " + words[which] + ")");
        });
    }
}
