package vr.development.landscape.wallpapers.hd.ImageViewer;

import android.app.Dialog;

import ads.FullScreenCallback;

/**
 * When the interstitial shown before a wallpaper apply closes: the ad is spent, the next one loads
 * and the apply goes on for the same dialog.
 */
public final class AdDismissCallback extends FullScreenCallback {
    public final ViewerController controller;
    public final Dialog dialog;

    public AdDismissCallback(ViewerController controller, Dialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissed() {
        ViewerController.interstitialAd = null;
        controller.loadInterstitial();
        controller.handleAction(controller.item.url, controller.action, dialog);
    }
}
