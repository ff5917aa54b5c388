/**
 * Stand-in for the Google Mobile Ads SDK's interstitial ad: b sets the full-screen callback, c shows
 * the ad, which here is shown and dismissed at once.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;

import ads.FullScreenCallback;

public class wp {
    private FullScreenCallback callback;

    public void b(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        if (callback != null) {
            callback.onAdDismissed();
        }
    }
}
