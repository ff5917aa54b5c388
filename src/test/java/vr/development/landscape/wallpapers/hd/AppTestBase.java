/*
 * Base for the Robolectric tests. One ImageService runs per test class, and before each test the
 * app's apiUrl points at it and the consent, banner, ads and click-count statics are reset.
 * Helpers start MainActivity, wait on conditions while advancing the main looper, and draw
 * animation frames.
 */
package vr.development.landscape.wallpapers.hd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.c_2;

import ads.BannerView;
import apphost.ImageService;
import consent.ConsentHelper;
import gallery.GalleryFragment;
import vr.development.landscape.wallpapers.hd.ImageViewer.ViewerController;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in image service and points the app at it; waits while idling the main looper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    static ImageService service;

    @BeforeClass
    public static void startService() throws Exception {
        service = ImageService.start(0);
    }

    @AfterClass
    public static void stopService() {
        service.close();
    }

    @Before
    public void pointAtServiceAndResetSettings() {
        // commit writes at once, so the URL is stored before the activity reads it.
        prefs("sharedpref").edit().putString("apiUrl", service.apiUrl()).commit();
        // Statics outlive a single test in the same JVM, so each returns to its default here.
        ConsentHelper.instance = null;
        c_2.formRequired = false;
        BannerView.failLoads = false;
        MobileAds.requestSettings = null;
        ViewerController.clickCount = 0;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static android.content.SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, 0);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds, before the final assert fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            // The real sleep lets background threads move on; idleFor then runs the main-thread
            // tasks posted meanwhile.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the activity's animations: each pass draws its window, as a device's frames would. */
    static void animate(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // The decor view must already have a nonzero size, which becomes the bitmap's size.
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // 30 passes of 20 ms cover 600 ms of animation time.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            window.draw(new Canvas(frame));
        }
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static GalleryFragment gallery(MainActivity activity) throws InterruptedException {
        // The gallery must be the first fragment; the wait ends once the LOADING placeholder has
        // left its items.
        GalleryFragment fragment = (GalleryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> !fragment.items.contains(GalleryFragment.LOADING));
        return fragment;
    }
}
