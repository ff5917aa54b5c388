/** Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback. */
package interstitial;

import com.google.android.gms.internal.ads.wp;

public abstract class LoadCallback {
    public abstract void onAdLoaded(wp ad);

    public abstract void onAdFailedToLoad(int errorCode);
}
