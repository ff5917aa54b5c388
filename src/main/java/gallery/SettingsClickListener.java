/*
 * One listener class serves eight controls, chosen by the mode given at construction; values are
 * kept in "sharedpref". Choices go through choose, which calls back only on a change and sets
 * settingsChanged. The back control passes that flag to finishWithResult.
 */
package gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.internal.consent_sdk.c_2;

import java.util.function.IntConsumer;

import vr.development.landscape.wallpapers.hd.HelperActivity;
import vr.development.landscape.wallpapers.hd.R;

/**
 * The settings page's controls, by mode: 0 display mode, 1 ad settings, 2 back, 3 recommend,
 * 4 rate, 5 feedback, 6 privacy policy, 7 grid columns.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /** Light, dark, and following the system, as kept in "nightMode". */
    public static final int[] NIGHT_MODES = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
    public final HelperActivity activity;
    /**
     * Any mode other than 0 to 6 falls to the default branch, the grid columns.
     */
    public final int mode;

    public SettingsClickListener(HelperActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences prefs = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
        // The store link is built from the package name and used by both recommend and rate.
        String storeLink = activity.getString(R.string.store_url, activity.getPackageName());
        switch (mode) {
            case 0: {
                int current = prefs.getInt("nightMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                // The stored mode maps to its dialog index, and any unknown value counts as
                // following the system; for example, MODE_NIGHT_YES gives 1.
                int checked = current == NIGHT_MODES[0] ? 0 : current == NIGHT_MODES[1] ? 1 : 2;
                choose(activity, activity.getString(R.string.display_mode), new String[]{"Light", "Dark", "Follow the system"}, checked, which -> {
                    prefs.edit().putInt("nightMode", NIGHT_MODES[which]).apply();
                    // The choice is saved for later starts, then applied to the app now.
                    AppCompatDelegate.setDefaultNightMode(NIGHT_MODES[which]);
                });
                break;
            }
            case 1:
                // The form's callback only logs; any error it is handed is ignored.
                c_2.showPrivacyOptionsForm(activity, error -> Log.i("HelperActivity", "Privacy options closed"));
                break;
            case 2:
                // The flag tells the caller whether any choice changed, so the main screen can
                // restart.
                activity.finishWithResult(activity.settingsChanged);
                break;
            case 3:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink);
                // The chooser lets the user pick which app shares the store link.
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.recommend)));
                break;
            case 4:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
                break;
            case 5:
                // ACTION_SENDTO with a mailto uri is answered by mail apps, with the app name as
                // subject.
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)))
                        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name)));
                break;
            case 6:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
                break;
            default:
                // A "spanCount" of 1 to 4 maps to index 0 to 3; for example, the default 2 checks
                // "2", and picking "3" (index 2) stores 3, which GalleryFragment reads when its
                // view is next made.
                choose(activity, activity.getString(R.string.columns), new String[]{"1", "2", "3", "4"},
                        prefs.getInt("spanCount", 2) - 1, which -> prefs.edit().putInt("spanCount", which + 1).apply());
                break;
        }
    }

    /**
     * A single-choice dialog. Choosing other than the checked entry hands the choice on and marks
     * the settings changed, so that the main screen restarts on return.
     */
    public static void choose(HelperActivity activity, String title, String[] labels, int checked, IntConsumer onChoice) {
        new AlertDialog.Builder(activity).setTitle(title).setSingleChoiceItems(labels, checked, (dialog, which) -> {
            // The dialog closes on any tap, whether or not the choice changed.
            dialog.dismiss();
            // Tapping the checked entry again changes nothing; with checked -1, every tap counts
            // as a change.
            if (which != checked) {
                activity.settingsChanged = true;
                onChoice.accept(which);
            }
        }).show();
    }
}
