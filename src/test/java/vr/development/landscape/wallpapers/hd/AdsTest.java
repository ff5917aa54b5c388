/*
 * Robolectric tests for ad startup, consent order, drawer banners, the review request, window
 * insets and a one-shot value handoff. Each starts from the flags AppTestBase resets and checks
 * static fields or the log output that ShadowLog captures.
 */
package vr.development.landscape.wallpapers.hd;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.g7_2;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import ads.BannerView;
import app.dispatch.TaskRunner;
import app.gallery.GalleryAdapter;
import components.OneShotProvider;
import dispatch.DispatchInstaller;
import layoutinsets.InsetsDispatcher;
import layoutinsets.InsetsTarget;
import providers.ValueProvider;
import review.PendingReview;
import tasks.StartupRunnable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTestBase {
    /**
     * Joins every message logged under the tag, one per line, so a test can look for a substring
     * in any of them.
     */
    static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void withoutAConsentFormAdsStartOnce() throws Exception {
        MainActivity activity = startMain();
        // The ads start asynchronously; waitFor idles the looper until requestSettings is set.
        waitFor(() -> MobileAds.requestSettings != null);
        assertTrue(((a3_2) activity.helper.consentInformation).a());
        // Clearing requestSettings and calling initializeAds again checks that the second call
        // starts nothing.
        MobileAds.requestSettings = null;
        activity.initializeAds();
        assertNull(MobileAds.requestSettings);
    }

    @Test
    public void aRequiredConsentFormComesBeforeTheAds() throws Exception {
        // With formRequired set, the run below leaves canRequestAds false and the status at 3.
        // Only after startMain may ads be requested.
        c_2.formRequired = true;
        a3_2 information = c_2.c(app()).h.c();
        boolean[] canRequestAds = {true};
        new g7_2(information.b, null, null, () -> canRequestAds[0] = information.a(), null, 0).run();
        shadowOf(app().getMainLooper()).idle();
        assertFalse(canRequestAds[0]);
        assertEquals(3, information.b());
        startMain();
        waitFor(() -> MobileAds.requestSettings != null);
        assertTrue(information.a());
        // In this state the settings screen shows the ad privacy card, and clicking it must log
        // that the options closed.
        HelperActivity settings = FavoritesSettingsTest.helper("ToSettings", "").get();
        View adSettings = settings.findViewById(R.id.id_card_ad_settings);
        assertEquals(View.VISIBLE, adSettings.getVisibility());
        adSettings.performClick();
        shadowOf(app().getMainLooper()).idle();
        assertTrue(log("HelperActivity").contains("Privacy options closed"));
    }

    @Test
    public void startupRunnableStartsTheAdsLibrary() {
        // Reset first, because an earlier test may already have started the library.
        MobileAds.initialized = false;
        new StartupRunnable(1, app()).run();
        assertTrue(MobileAds.initialized);
    }

    @Test
    public void drawerBannerFillsTheHeaderSlot() {
        MainActivity activity = startMain();
        ViewGroup slot = activity.navigationView.getHeaderView(0).findViewById(R.id.adlayout);
        assertTrue(slot.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void failedDrawerBannerLeavesTheSlotEmpty() {
        // AppTestBase resets failLoads before each test; set here, it makes the banner load fail.
        BannerView.failLoads = true;
        MainActivity activity = startMain();
        ViewGroup slot = activity.navigationView.getHeaderView(0).findViewById(R.id.adlayout);
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void reviewFailsWithCodeMinusOneWithoutTheStore() throws Exception {
        // Without the store package the adapter gets no review manager but still holds an
        // interstitial, and error -1 is logged.
        GalleryAdapter adapter = (GalleryAdapter) ((RecyclerView) gallery(startMain()).getView()).getAdapter();
        assertNull(adapter.reviewManager);
        assertNotNull(adapter.interstitialAd);
        assertTrue(log("ReviewListener").contains("Review request failed: -1: Review Error(-1): The Play Store app is either"
                + " not installed or not the official version. (https://developer.android.com/reference/com/google/android/play/"
                + "core/review/model/ReviewErrorCode.html#PLAY_STORE_NOT_FOUND)"));
    }

    @Test
    public void withTheStoreTheSeventhImageClickRunsTheReviewFlow() throws Exception {
        // Installing a package under the store's name makes the adapter create a PendingReview.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app().getPackageManager()).installPackage(store);
        RecyclerView grid = (RecyclerView) gallery(startMain()).getView();
        shadowOf(app().getMainLooper()).idle();
        assertTrue(((GalleryAdapter) grid.getAdapter()).reviewManager instanceof PendingReview);
        View image = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_id);
        // Six clicks must not finish the review flow, but the seventh must.
        for (int click = 1; click <= 6; click++) {
            image.performClick();
        }
        assertFalse(log("ReviewListener").contains("Review flow finished"));
        image.performClick();
        assertTrue(log("ReviewListener").contains("Review flow finished"));
    }

    @Test
    public void windowInsetsReachTheDispatcherWhenTheyChange() {
        MainActivity activity = startMain();
        InsetsDispatcher dispatcher = DispatchInstaller.install(activity);
        int[] changes = {0};
        dispatcher.targets.add(new InsetsTarget() {
            @Override
            public void onInsetsChanged() {
                changes[0]++;
            }
        });
        // The same insets are dispatched twice, and targets must hear only one change.
        // systemInsets keeps the top inset of 24.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0)).build();
        ViewCompat.dispatchApplyWindowInsets(activity.getWindow().getDecorView(), insets);
        ViewCompat.dispatchApplyWindowInsets(activity.getWindow().getDecorView(), insets);
        assertEquals(1, changes[0]);
        assertEquals(Insets.of(0, 24, 0, 0), dispatcher.systemInsets);
    }

    @Test
    public void providedValueReachesTheWaitingHandler() {
        OneShotProvider provider = new OneShotProvider();
        ValueProvider[] handed = {null};
        provider.handler = value -> handed[0] = value;
        ValueProvider value = () -> "ready";
        // TaskRunner kind 4 passes the value to the provider's waiting handler, checked by
        // identity.
        new TaskRunner(4, provider, value).run();
        assertSame(value, handed[0]);
    }
}
