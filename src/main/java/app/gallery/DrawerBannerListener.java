package app.gallery;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdListener;
import ads.BannerView;
import vr.development.landscape.wallpapers.hd.MainActivity;

/**
 * Listener of the drawer banner: a loaded banner replaces what the header's ad slot held; a failed
 * one leaves the slot empty.
 */
public final class DrawerBannerListener extends AdListener {
    public final BannerView adView;
    public final ConstraintLayout slot;

    public DrawerBannerListener(MainActivity activity, BannerView adView, ConstraintLayout slot) {
        this.adView = adView;
        this.slot = slot;
    }

    @Override
    public final void onAdLoaded() {
        slot.removeAllViews();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        slot.addView(adView);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        slot.removeAllViews();
    }
}
