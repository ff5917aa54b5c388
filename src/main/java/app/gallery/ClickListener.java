/*
 * Serves two kinds of tap. Mode 0 has a GalleryAdapter as target and an image URL as value, and
 * any other mode has a ViewerController and a Dialog. Mode 0 bumps two counters on the adapter,
 * which can trigger the interstitial and the review dialog. It then rebuilds the adapter's URL
 * list from its items and opens a new ImageGallery at the tapped URL, with a CallbackAdapter as
 * page listener. The other modes count clicks in the static ViewerController counter. They either
 * hand the dialog to an AdDismissCallback and return early, or run the controller's action
 * directly.
 */
package app.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.internal.ads.wp;
import com.google.android.gms.internal.measurement.y3;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import common.DataHolder;
import listeners.ViewerListener;
import review.PendingReview;
import review.ReviewResultReceiver;
import review.ReviewToken;
import tasks.AsyncResult;
import tasks.ResultSource;

import java.util.ArrayList;
import java.util.List;

import vr.development.landscape.wallpapers.hd.ImageViewer.AdDismissCallback;
import vr.development.landscape.wallpapers.hd.ImageViewer.ImageGallery;
import vr.development.landscape.wallpapers.hd.ImageViewer.ViewerController;

/**
 * Click listener whose behaviour is selected by the mode passed to the constructor.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Mode 0 holds the tapped image URL; other modes hold the Dialog passed on to the action.
     */
    public final Object value;

    /**
     * Mode 0 holds the GalleryAdapter; other modes hold the ViewerController.
     */
    public final Object target;

    public final int mode;


    public ClickListener(int mode, Object target, Object value) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                GalleryAdapter adapter = (GalleryAdapter) target;
                String url = (String) value;
                Context context = adapter.context;

                // On the 10th counted tap (loadThreshold), if an ad is stored, c is called with
                // the activity and the count restarts at 0, so taps 1 to 9 do nothing here.
                adapter.adCounter++;

                wp interstitialAd = adapter.interstitialAd;
                if (interstitialAd != null && adapter.adCounter >= adapter.loadThreshold) {
                    interstitialAd.c((Activity) context);
                    adapter.adCounter = 0;
                }

                // Once showCounter reaches adInterval (7) and a review token exists, the review
                // flow starts.
                adapter.showCounter++;
                ReviewToken reviewManager = adapter.reviewManager;
                if (reviewManager != null && adapter.showCounter >= adapter.adInterval) {
                    DataHolder helper = adapter.reviewHelper;
                    Activity act = (Activity) context;

                    AsyncResult flow;
                    PendingReview manager = (PendingReview) reviewManager;

                    // With skipDialog set, a prebuilt result is used instead of launching the
                    // wrapper activity; either way flow gets a ReviewListener in mode 1.
                    if (manager.skipDialog) {
                        flow = y3.l(null);
                    } else {
                        // The wrapper activity receives the confirmation intent, the caller's
                        // system UI visibility flags, and a ReviewResultReceiver built from the
                        // handler in reviewHelper.second and from completionSource, whose result
                        // becomes flow.
                        Intent intent = new Intent(act, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", manager.confirmationIntent);
                        int windowFlags = act.getWindow().getDecorView()
                                .getWindowSystemUiVisibility();
                        intent.putExtra("window_flags", windowFlags);

                        ResultSource completionSource = new ResultSource();
                        Handler handler = (Handler) helper.second;
                        intent.putExtra("result_receiver", new ReviewResultReceiver(handler, completionSource));
                        act.startActivity(intent);
                        flow = completionSource.result;
                    }

                    flow.addListener(new ReviewListener(adapter, 1));
                }

                ArrayList fullImageUrls = adapter.urls;
                List allItems = adapter.items;

                // The URL list is rebuilt from items on each tap, skipping non-image rows, so the
                // viewer pages only over images; indexOf gives the start page, or -1 if the URL is
                // absent.
                if (allItems != null) {
                    fullImageUrls.clear();
                    for (Object i : allItems) {
                        if (i instanceof GalleryItem) {
                            fullImageUrls.add(((GalleryItem) i).url);
                        }
                    }

                    // A fresh controller and gallery are made on each tap and kept on the adapter,
                    // where CallbackAdapter.onPositionSelected reaches them.
                    adapter.viewerController = new ViewerController(context);
                    adapter.viewer = new ImageGallery(context, fullImageUrls);

                    ImageGallery viewerInternal = adapter.viewer;
                    viewerInternal.enabled = false;

                    viewerInternal.pageListener = new CallbackAdapter(adapter);
                    viewerInternal.viewerListener = new ViewerListener(6, adapter);
                    viewerInternal.startPosition = fullImageUrls.indexOf(url);

                    viewerInternal.controller = adapter.viewerController;
                    viewerInternal.show();
                }
                break;
            }

            default: {
                ViewerController controller = (ViewerController) target;
                Dialog dialog = (Dialog) value;

                Context context = controller.context;

                int counter = ViewerController.clickCount;
                ViewerController.clickCount = counter + 1;

                // From the second click on, every fifth click shows the interstitial first.
                if (counter + 1 > 1) {
                    // counter is the pre-click count, so this matches counter 1, 6, 11 and so on,
                    // which are the 2nd, 7th and 12th clicks.
                    if ((counter - 1) % 5 == 0) {
                        wp interstitialAd = ViewerController.interstitialAd;
                        // Without a stored ad or an Activity context the click falls through to
                        // the action; with both, the action is left to AdDismissCallback and
                        // onClick returns.
                        if (interstitialAd != null && context instanceof Activity) {
                            interstitialAd.b(
                                new AdDismissCallback(controller, dialog)
                            );
                            interstitialAd.c((Activity) context);
                            return;
                        }
                    }
                }

                // A load starts only when no ad is stored and none is loading, so repeated clicks
                // do not start several loads.
                if (ViewerController.interstitialAd == null && !ViewerController.adLoading) {
                    controller.loadInterstitial();
                }

                // Reached only when no interstitial intercepted this click.
                controller.handleAction(controller.item.url, controller.action, dialog);
                break;
            }
        }
    }
}
