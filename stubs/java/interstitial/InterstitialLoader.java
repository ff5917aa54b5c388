/** Stand-in for the Google Mobile Ads SDK's InterstitialAd.load: delivers a placeholder ad on the main looper. */
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.wp;

import ads.LoadRequest;

public final class InterstitialLoader {
    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new wp()));
    }
}
