package consentflow;

import com.google.android.gms.internal.consent_sdk.c_2;

import app.dispatch.TaskAdapter;
import consent.ConsentHelper;
import consent.UpdateListener;
import vr.development.landscape.wallpapers.hd.MainActivity;

/**
 * Success listener of the consent update: shows the consent form if one is required, then hands
 * the form's error, or null, to the listener, which starts the ads when they may be requested.
 */
public final class ConsentCallback implements UpdateListener {
    public final MainActivity activity;
    public final TaskAdapter listener;

    public ConsentCallback(ConsentHelper helper, MainActivity activity, TaskAdapter listener, int kind) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        c_2.showFormIfRequired(activity, listener::onConsentUpdated);
    }
}
