/*
 * Runnable whose mode picks one of three startup jobs for MainActivity. Mode 0 is skipped once the
 * activity is finishing. Otherwise it logs the ads SDK version, sets up the shared ConsentHelper,
 * submits a consent request on the consent client's executor and calls initializeAds when the
 * consent check allows. It also clears a cache preference file at most once a day, stores the
 * screen size and a search listener on first launch, and loads an adaptive banner for the
 * navigation header. Mode 1 clears the activity's exitPending flag, and any other mode starts ads
 * initialisation with an empty InitCallback.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.g7_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.BannerSize;
import ads.BannerView;
import ads.LoadRequest;
import ads.LoadRequestBuilder;
import ads.SdkVersion;
import adsclient.AdsClient;
import builders.ParamsBuilder;
import common.DataHolder;
import consent.ConsentHelper;
import consentdebug.DebugSettings;
import consentflow.ConsentCallback;
import core.AppUtils;
import screen.ScreenSize;
import support.QueryListener;
import support.RequestParams;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.Executor;

import app.dispatch.TaskAdapter;
import vr.development.landscape.wallpapers.hd.MainActivity;
import vr.development.landscape.wallpapers.hd.R;

public final class StartupTask implements Runnable {

    public final int mode;
    public final MainActivity activity;

    public StartupTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                if (!activity.isFinishing()) {
                    FirebaseAnalytics.getInstance(activity);
                    StringBuilder versionMessage = new StringBuilder("Google Mobile Ads SDK Version: ");
                    AdsClient.getInstance();
                    // The version string must split into three numeric parts; any other part count
                    // or a non-numeric part gives 0.0.0 instead of an exception.
                    String[] versionParts = TextUtils.split("24.9.0", "\\.");
                    SdkVersion sdkVersion;
                    if (versionParts.length != 3) {
                        sdkVersion = new SdkVersion(0, 0, 0);
                    } else {
                        try {
                            sdkVersion = new SdkVersion(Integer.parseInt(versionParts[0]),
                                    Integer.parseInt(versionParts[1]),
                                    Integer.parseInt(versionParts[2]));
                        } catch (NumberFormatException e) {
                            sdkVersion = new SdkVersion(0, 0, 0);
                        }
                    }
                    Log.d("MyActivity", versionMessage.append(sdkVersion).toString());
                    Context context = activity.getApplicationContext();
                    // ConsentHelper.instance is created once and reused, so later runs and
                    // activities share one consent information object.
                    if (ConsentHelper.instance == null) {
                        ConsentHelper newHelper = new ConsentHelper();
                        newHelper.consentInformation = c_2.c(context).h.c();
                        ConsentHelper.instance = newHelper;
                    }
                    ConsentHelper helper = ConsentHelper.instance;
                    activity.helper = helper;
                    // successTaskAdapter (mode 9) is passed to ConsentCallback, and
                    // failTaskAdapter (mode 8) wraps it for the request's failure path.
                    TaskAdapter successTaskAdapter = new TaskAdapter(9, activity);

                    // One string is added to the list in the holder's first slot before build()
                    // produces the debug settings used in the request params.
                    DataHolder s = new DataHolder(activity, 23);
                    ((ArrayList) s.first).add("ABCDEF012345");
                    DebugSettings config = s.build();

                    ParamsBuilder v = new ParamsBuilder(9);
                    v.debugSettings = config;
                    RequestParams params = new RequestParams(v);
                    a3_2 formConsentInformation = (a3_2) helper.consentInformation;
                    ConsentCallback onConsentInfoUpdateSuccessListener =
                        new ConsentCallback(helper, activity, successTaskAdapter, 2);
                    TaskAdapter failTaskAdapter = new TaskAdapter(8, successTaskAdapter);
                    synchronized (formConsentInformation.d) {
                        formConsentInformation.g = true;
                    }
                    formConsentInformation.i = params;
                    ((Queue) formConsentInformation.f.f.get()).add(System.currentTimeMillis());
                    c_2 consentClient = formConsentInformation.b;
                    g7_2 consentRequest = new g7_2(consentClient, activity, params,
                            onConsentInfoUpdateSuccessListener, failTaskAdapter, 0);
                    ((Executor) consentClient.c_3).execute(consentRequest);

                    // initializeAds runs here only when a() on the consent information returns
                    // true at this point.
                    if (((a3_2) activity.helper.consentInformation).a())
                        activity.initializeAds();

                    // Clear the cache once a day; timestamps below 10^12 are taken as seconds.
                    long timeStamp = activity
                            .getSharedPreferences("sharedpref", Context.MODE_PRIVATE)
                            .getLong("lastCache", 0);
                    // 0 means no timestamp was stored, so the else branch only records the current
                    // time. E.g. a value stored 90000 seconds ago gives diff 90000, which is at
                    // least 86400, so the cache prefs are cleared and the timestamp reset.
                    if (timeStamp != 0) {
                        if (timeStamp < 1000000000000L)
                            timeStamp = timeStamp * 1000;
                        long now = System.currentTimeMillis();
                        // A future or non-positive timestamp counts as 0 seconds elapsed, so it
                        // never triggers a clear; the elapsed seconds pass through parseInt and
                        // must fit in an int.
                        int diff = timeStamp > now || timeStamp <= 0 ? 0
                                : Integer.parseInt(String.valueOf((now - timeStamp) / 1000));
                        if (diff >= 86400) {
                            activity
                                .getSharedPreferences("sharedCachePref", Context.MODE_PRIVATE)
                                .edit()
                                .clear()
                                .apply();
                            long time = System.currentTimeMillis();
                            SharedPreferences.Editor localEditor = activity
                                    .getSharedPreferences(
                                            "sharedpref", Context.MODE_PRIVATE)
                                    .edit();
                            localEditor.putLong("lastCache", time);
                            localEditor.apply();
                        }
                    } else {
                        long time = System.currentTimeMillis();
                        SharedPreferences.Editor localEditor =
                                activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit();
                        localEditor.putLong("lastCache", time);
                        localEditor.apply();
                    }

                    // firstLaunch is cleared before the work, so screen size and the search
                    // listener are set only while it is still true.
                    if (activity.firstLaunch) {
                        activity.firstLaunch = false;

                        DisplayMetrics metrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        int screenWidth = metrics.widthPixels;
                        int screenHeight = metrics.heightPixels;

                        AppUtils.saveInt("AutoWidth", screenWidth, activity.getApplicationContext(), "sharedpref");
                        AppUtils.saveInt("AutoHeight", screenHeight, activity.getApplicationContext(), "sharedpref");

                        SearchView searchView = activity.findViewById(R.id.search_view);
                        if (searchView != null) {
                            QueryListener listener =
                                    new QueryListener(activity, searchView, 23, false);
                            searchView.setOnQueryTextListener(listener);
                        }
                    }

                    ConstraintLayout adSlot =
                            activity.navigationView.getHeaderView(0)
                                    .findViewById(R.id.adlayout);
                    BannerView adView = new BannerView(activity);
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    // adWidth = 300 × system density ÷ display density; when both densities are
                    // equal, e.g. 2.75, it is 300, so the banner targets 300 dp.
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    float widthDp = 300;
                    float scale = outMetrics.density;
                    float ratio = widthDp * density;
                    int adWidth = (int) (ratio / scale);

                    // Adaptive banner height for the computed width.
                    BannerSize adSize;
                    {
                        BannerSize defaultSize = BannerSize.STANDARD;
                        int screenWidthDp = adWidth;
                        int screenHeight = ScreenSize.measure(activity, 2);

                        // A -1 from ScreenSize.measure yields BannerSize.INVALID and skips the
                        // height steps.
                        if (screenHeight == -1) {
                            adSize = BannerSize.INVALID;
                        } else {
                            int maxHeight = Math.round(screenHeight * 0.15f);
                            int bannerHeight;

                            // Height steps by width, e.g. 300 dp gives round(300/320×50) = 47, 500
                            // gives 68, 600 gives round(600/468×60) = 77, and 700 gives
                            // round(700/728×90) = 87.
                            if (screenWidthDp > 655) {
                                bannerHeight =
                                        Math.round(screenWidthDp / 728f * 90);
                            } else {
                                if (screenWidthDp > 632) {
                                    bannerHeight = 81;
                                } else if (screenWidthDp > 526) {
                                    bannerHeight =
                                            Math.round(screenWidthDp / 468f * 60);
                                } else if (screenWidthDp > 432) {
                                    bannerHeight = 68;
                                } else {
                                    bannerHeight =
                                            Math.round(screenWidthDp / 320f * 50);
                                }
                            }

                            // The height is capped by 90 and by 15% of screen height, then floored
                            // at 50. E.g. 47 with screen 800 gives max(min(47, 90), 50) = 50. The
                            // floor beats the 15% cap too: screen 300 gives a cap of 45, but the
                            // result is 50.
                            int heightCap = 90;
                            int calculatedHeight = Math.min(
                                heightCap,
                                maxHeight
                            );

                            int finalHeight = Math.max(
                                Math.min(bannerHeight, calculatedHeight),
                                50
                            );

                            adSize = new BannerSize(screenWidthDp, finalHeight);
                        }
                    }
                    adSize.adaptive = true;
                    adView.setAdSize(adSize);
                    adView.setAdUnitId(activity.getString(R.string.small_menu_banner_id));

                    {
                        LoadRequestBuilder req = new LoadRequestBuilder(0);
                        LoadRequest request = new LoadRequest(req);
                        adView.loadAd(request);
                    }

                    // DrawerBannerListener receives the header slot; the banner is not added to
                    // adSlot here.
                    adView.setAdListener(new DrawerBannerListener(activity, adView, adSlot));
                }
                break;
            }

            case 1:
                this.activity.exitPending = false;
                break;

            default: {
                MobileAds.a(this.activity, new InitCallback());
                break;
            }
        }
    }
}
