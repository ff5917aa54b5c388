/*
 * Loaded or failed, the banner takes the same step: its row is redrawn and the next banner is
 * requested bannerStep rows further on, so banners load one after another down the list.
 */
package gallery;

import java.util.List;

import ads.AdListener;
import core.AppUtils;
import vr.development.landscape.wallpapers.hd.HelperActivity;

/**
 * Listener of a favorites banner: loaded or not, its row is refreshed and the next banner loads.
 */
public final class AdLoadListener extends AdListener {
    public final HelperActivity activity;
    public final int position;
    public final List items;

    public AdLoadListener(HelperActivity activity, int position, List items, int kind) {
        this.activity = activity;
        this.position = position;
        this.items = items;
    }

    @Override
    public final void onAdLoaded() {
        next();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        next();
    }

    private void next() {
        activity.recyclerView.getAdapter().notifyItemChanged(position);
        // With a step of 5, a banner at row 3 leads to a request at row 8.
        activity.loadAdAt(position + AppUtils.bannerStep(activity), items);
    }
}
