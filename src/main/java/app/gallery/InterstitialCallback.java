package app.gallery;

import com.google.android.gms.internal.ads.wp;

import interstitial.LoadCallback;

/**
 * Keeps a loaded interstitial in the adapter, or clears it when the load fails.
 */
public final class InterstitialCallback extends LoadCallback {
    public final GalleryAdapter adapter;

    public InterstitialCallback(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(wp ad) {
        adapter.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        adapter.interstitialAd = null;
    }
}
