/*
 * Checks the full-screen viewer opened from the gallery grid. tap starts the app, idles the looper
 * so the grid binds, and clicks an item's image. It returns the adapter, whose viewerController is
 * the open viewer. The tests then page that viewer through its ViewPager, toggle favourites, apply
 * and share wallpapers, and check the WALLPAPER_RESTART_PREF keys that reopen the viewer after
 * MainActivity restarts. The heart's state is judged from a sampled pixel. image builds image URLs
 * from the same service address the search answers use, so both sides of each URL comparison
 * agree.
 */
package vr.development.landscape.wallpapers.hd;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import com.google.android.gms.internal.ads.wp;

import app.gallery.GalleryAdapter;
import gallery.FavoritesStore;
import gallery.PhotoItem;
import vr.development.landscape.wallpapers.hd.ImageViewer.ViewerController;
import vr.development.landscape.wallpapers.hd.ImageViewer.WallpaperViewer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ViewerTest extends AppTestBase {
    /**
     * Set by tap or by tests that start the app themselves; later checks read its looper and
     * started intents.
     */
    MainActivity activity;

    /** Starts the app and taps the image at the gallery position; returns the grid's adapter. */
    GalleryAdapter tap(int position) throws Exception {
        activity = startMain();
        RecyclerView grid = (RecyclerView) gallery(activity).getView();
        // Lets the RecyclerView bind its holders; without it findViewHolderForAdapterPosition can
        // return null.
        shadowOf(activity.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_id).performClick();
        return (GalleryAdapter) grid.getAdapter();
    }

    static String image(String name) {
        // Replaces the api/ segment of the service address with images/, matching the url fields
        // in search answers; for example, an address ending in /api/ plus lake.png gives one
        // ending in /images/lake.png.
        return service.apiUrl().replace("api/", "images/") + name;
    }

    static int heart(ViewerController controller) {
        ImageView heart = controller.findViewById(R.id.viewer_fav);
        // Samples the pixel at (24, 24) of the heart bitmap; the tests below expect 0xFFB0B0B0 for
        // a non-favourite and 0xFFE53935 for a favourite.
        return ((BitmapDrawable) heart.getDrawable()).getBitmap().getPixel(24, 24);
    }

    @Test
    public void tapOpensTheViewerAtTheImageAndPagesFollow() throws Exception {
        // Position 2 opens on forest.png; moving the pager, which is the first child of the
        // controller's parent, to page 3 switches the controller's item to sea.png, so the
        // controller follows paging.
        GalleryAdapter adapter = tap(2);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals(image("forest.png"), adapter.viewerController.item.url);
        ((ViewPager) ((ViewGroup) adapter.viewerController.getParent()).getChildAt(0)).setCurrentItem(3);
        assertEquals(image("sea.png"), adapter.viewerController.item.url);
        // The close button dismisses the whole dialog.
        adapter.viewerController.findViewById(R.id.viewer_close).performClick();
        assertFalse(viewer.isShowing());
    }

    @Test
    public void heartAddsAndRemovesTheFavorite() throws Exception {
        // sea.png is stored as a favourite beforehand while lake.png, at position 0, is not, so
        // one viewer shows both heart states.
        new FavoritesStore(app()).add(new PhotoItem(image("sea.png"), "dan", "", 0));
        GalleryAdapter adapter = tap(0);
        ViewerController controller = adapter.viewerController;
        assertEquals(0xFFB0B0B0, heart(controller));
        // Each click toggles the stored favourite and repaints the heart immediately.
        controller.findViewById(R.id.viewer_fav).performClick();
        assertTrue(new FavoritesStore(app()).isFavorite(image("lake.png")));
        assertEquals(0xFFE53935, heart(controller));
        controller.findViewById(R.id.viewer_fav).performClick();
        assertFalse(new FavoritesStore(app()).isFavorite(image("lake.png")));
        assertEquals(0xFFB0B0B0, heart(controller));
        ((ViewPager) ((ViewGroup) controller.getParent()).getChildAt(0)).setCurrentItem(3);
        assertEquals(0xFFE53935, heart(controller));
    }

    @Test
    public void applySetsTheWallpaperAndRestartsOnTheImage() throws Exception {
        ViewerController controller = tap(1).viewerController;
        // Apply opens the target dialog; the download is awaited through controller.bitmap before
        // any dialog button is pressed.
        controller.findViewById(R.id.viewer_set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> controller.bitmap != null);
        assertEquals(1, ((TextView) controller.findViewById(R.id.viewer_share)).getLineCount());
        // The lock target makes the wallpaper land under FLAG_LOCK, where its width must equal the
        // display width.
        dialog.findViewById(R.id.target_lock).performClick();
        dialog.findViewById(R.id.wallpaper_apply).performClick();
        waitFor(() -> "Wallpaper set successfully!".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app())).getBitmap(WallpaperManager.FLAG_LOCK);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, wallpaper.getWidth());
        assertFalse(dialog.isShowing());
        // Before restarting, the viewer stores the applied URL, its user and the page's URLs
        // joined by ###, in gallery order starting lake then dunes.
        assertEquals(image("dunes.png"), prefs("WALLPAPER_RESTART_PREF").getString("saved_img_url", null));
        assertEquals("ben", prefs("WALLPAPER_RESTART_PREF").getString("saved_user_name", null));
        assertTrue(prefs("WALLPAPER_RESTART_PREF").getString("saved_img_list", "").startsWith(image("lake.png") + "###" + image("dunes.png") + "###"));
        // The finished apply leaves no active job behind.
        assertNull(WallpaperViewer.activeJob);
        // The restart is delayed: the new MainActivity is started only after two seconds of looper
        // time.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsThePngThroughTheFileProvider() throws Exception {
        ViewerController controller = tap(0).viewerController;
        // Share runs after an asynchronous download, so the test waits until an activity start
        // appears; the started intent carries the send intent in EXTRA_INTENT.
        controller.findViewById(R.id.viewer_share).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/png", send.getType());
        // The URI's authority is the package name plus .fileprovider, and its last path segment
        // names the written file in the external cache dir.
        assertEquals(app().getPackageName() + ".fileprovider", stream.getAuthority());
        File file = new File(app().getExternalCacheDir(), stream.getLastPathSegment());
        assertTrue(file.getName().startsWith("wallpaper_share_") && file.length() > 0);
    }

    @Test
    public void failedDownloadShowsTheLoadFailure() throws Exception {
        ViewerController controller = tap(0).viewerController;
        // A name with no catalogue entry makes the service answer 404, so the download fails and
        // the share path shows the failure toast.
        controller.setUrls(new PhotoItem(image("missing.png"), "", "", 0));
        controller.findViewById(R.id.viewer_share).performClick();
        waitFor(() -> "Failed to load image.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savedImageReopensAfterRestartAndKeysAreCleared() throws Exception {
        new FavoritesStore(app()).add(new PhotoItem(image("sea.png"), "dan", "", 0));
        // Leaves the keys an apply would store; on start MainActivity reopens the viewer on
        // saved_img_url with the saved list.
        prefs("WALLPAPER_RESTART_PREF").edit().putString("saved_img_url", image("sea.png"))
                .putString("saved_img_list", image("lake.png") + "###" + image("sea.png")).putString("saved_user_name", "dan").commit();
        activity = startMain();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The controller is reached as the grandparent of the heart button inside the dialog.
        ViewerController overlay = (ViewerController) ((ViewGroup) viewer.findViewById(R.id.viewer_fav).getParent().getParent());
        assertEquals(image("sea.png"), overlay.item.url);
        assertEquals(0xFFE53935, heart(overlay));
        // Both keys are consumed by this start.
        assertFalse(prefs("WALLPAPER_RESTART_PREF").contains("saved_img_url"));
        assertFalse(prefs("WALLPAPER_RESTART_PREF").contains("saved_img_list"));
    }

    @Test
    public void imageSavedFromFavoritesReopensOverTheFavorites() throws Exception {
        FavoritesSettingsTest.storeFavorites(5);
        prefs("WALLPAPER_RESTART_PREF").edit().putString("saved_img_url", service.apiUrl() + "p5")
                .putBoolean("from_favorites", true).putInt("forced_scroll_pos", 5).commit();
        // With from_favorites set, MainActivity forwards to HelperActivity's favourites list
        // instead of showing the viewer itself.
        Intent favorites = shadowOf(startMain()).getNextStartedActivity();
        assertEquals("toFavorite", favorites.getStringExtra("toWhere"));
        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class, favorites).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs("WALLPAPER_RESTART_PREF").contains("from_favorites"));
        assertFalse(prefs("WALLPAPER_RESTART_PREF").contains("forced_scroll_pos"));
        // After 200 ms of looper time the list has scrolled far enough that row 5 is laid out.
        shadowOf(helper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(helper.recyclerView.getLayoutManager().findViewByPosition(5) != null);
    }

    @Test
    public void everyFifthApplyShowsTheInterstitialFirst() throws Exception {
        ViewerController controller = tap(0).viewerController;
        controller.findViewById(R.id.viewer_set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> controller.bitmap != null);
        wp ad = new wp();
        ViewerController.interstitialAd = ad;
        // At a count of 2 the apply keeps the same interstitial object, and the dialog closes
        // without it being replaced.
        ViewerController.clickCount = 2;
        dialog.findViewById(R.id.wallpaper_apply).performClick();
        assertSame(ad, ViewerController.interstitialAd);
        waitFor(() -> !dialog.isShowing());
        // From 6 the next apply raises the count to 7 and swaps the stored interstitial for
        // another object; the last wait needs a non-null one again.
        ViewerController.clickCount = 6;
        controller.findViewById(R.id.viewer_set).performClick();
        waitFor(() -> controller.bitmap != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.wallpaper_apply).performClick();
        assertNotSame(ad, ViewerController.interstitialAd);
        assertEquals(7, ViewerController.clickCount);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && ViewerController.interstitialAd != null);
    }
}
