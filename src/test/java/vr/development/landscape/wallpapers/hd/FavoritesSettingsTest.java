/*
 * Robolectric tests of HelperActivity's favorites grid and settings screen, plus AppUtils card
 * colours and FavoritesStore order. Favorites get URLs under the test service so their images load
 * from it. The toWhere and coll_id extras choose the screen, choices go through the latest
 * AlertDialog, and results are read from the sharedpref preferences.
 */
package vr.development.landscape.wallpapers.hd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.BannerView;
import app.gallery.ErrorItem;
import gallery.FavoritesStore;
import gallery.PhotoItem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesSettingsTest extends AppTestBase {
    static void storeFavorites(int count) {
        // Counting from 1, item i gets URL suffix pi, user useri and link linki.
        for (int i = 1; i <= count; i++) {
            new FavoritesStore(app()).add(new PhotoItem(service.apiUrl() + "p" + i, "user" + i, "link" + i, 0));
        }
    }

    static ActivityController<HelperActivity> helper(String toWhere, String collId) {
        Intent intent = new Intent(app(), HelperActivity.class).putExtra("toWhere", toWhere).putExtra("coll_id", collId);
        // setup runs create, start and resume, so the screen is filled on return.
        return Robolectric.buildActivity(HelperActivity.class, intent).setup();
    }

    /**
     * Clicks the card, picks an item in the newest AlertDialog and checks that the dialog closed.
     */
    static void choose(Activity activity, int id, int index) {
        activity.findViewById(id).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void favoritesGridHasPhotosAndBannersThatLoadInTurn() {
        storeFavorites(6);
        HelperActivity activity = helper("toFavorite", null).get();
        assertEquals("Favorites", ((TextView) activity.findViewById(R.id.mytitle_id)).getText().toString());
        List<Integer> banners = new ArrayList<>();
        for (int i = 0; i < activity.items.size(); i++) {
            if (activity.items.get(i) instanceof BannerView) {
                banners.add(i);
            }
        }
        // Six photos and two banners make eight items, with banners at 3 and 7. Index 4 therefore
        // holds the fourth photo, user4, with card colour 4.
        assertEquals(List.of(3, 7), banners);
        assertEquals("user4", ((PhotoItem) activity.items.get(4)).userName);
        assertEquals(AppUtils.cardColor(4), ((PhotoItem) activity.items.get(4)).colorRes);
        GridLayoutManager grid = (GridLayoutManager) activity.recyclerView.getLayoutManager();
        // Banners span both columns and photos one.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(3));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(4));
        List<Integer> refreshed = new ArrayList<>();
        activity.recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                refreshed.add(start);
            }
        });
        // Three seconds of looper time lets each banner finish loading, and each reports a change
        // at its own position.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of(3, 7), refreshed);
    }

    @Test
    public void noFavoritesShowTheEmptyCardAndBackCancels() {
        HelperActivity activity = helper("toFavorite", null).get();
        // With no favorites the list holds only the empty-state card.
        assertEquals(1, activity.items.size());
        assertEquals(R.drawable.no_fav, ((ErrorItem) activity.items.get(0)).iconRes);
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void offlineShowsTheOfflineCardAlone() {
        storeFavorites(2);
        // With a null active network the screen shows the offline card instead of the two stored
        // favorites.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        HelperActivity activity = helper("toFavorite", null).get();
        assertEquals(1, activity.items.size());
        assertEquals(R.drawable.no_internet, ((ErrorItem) activity.items.get(0)).iconRes);
    }

    @Test
    public void gridPositionIsSavedOnPause() {
        storeFavorites(12);
        ActivityController<HelperActivity> controller = helper("toFavorite", null);
        // Scrolling past the first screen and idling for layout gives a nonzero position to save.
        controller.get().recyclerView.scrollToPosition(12);
        shadowOf(controller.get().getMainLooper()).idle();
        controller.pause();
        // The pause writes fav_scroll_pos, a different key from the forced_scroll_pos a wallpaper
        // apply writes.
        assertTrue(prefs("WALLPAPER_RESTART_PREF").getInt("fav_scroll_pos", 0) > 0);
    }

    @Test
    public void settingsChoicesAreKeptAndBackAsksForARestart() {
        HelperActivity activity = helper("ToSettings", "").get();
        assertEquals("Settings", ((TextView) activity.findViewById(R.id.mytitle_id)).getText().toString());
        assertEquals("4.5.0", ((TextView) activity.findViewById(R.id.id_version_hint)).getText().toString());
        // Index 1 changes nothing, while index 2 stores three columns and marks the settings
        // changed.
        choose(activity, R.id.ic_card_span, 1);
        assertFalse(activity.settingsChanged);
        choose(activity, R.id.ic_card_span, 2);
        assertEquals(3, prefs("sharedpref").getInt("spanCount", 0));
        assertTrue(activity.settingsChanged);
        choose(activity, R.id.ic_card_safe, 1);
        assertEquals(1, prefs("sharedpref").getInt("safeModeId", 0));
        assertEquals("Show only images suitable for all ages.", ((TextView) activity.findViewById(R.id.id_safe_hint)).getText().toString());
        choose(activity, R.id.ic_card_default, 2);
        assertEquals("sea", prefs("sharedpref").getString("DefaultWord", ""));
        // After a change, back sets RESULT_OK with result "true".
        activity.findViewById(R.id.imgBack).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("true", shadowOf(activity).getResultIntent().getStringExtra("result"));
        // The mode dialog still works after back; index 1 stores 2.
        choose(activity, R.id.ic_card_mode, 1);
        assertEquals(2, prefs("sharedpref").getInt("nightMode", 0));
    }

    @Test
    public void settingsLinksShareRateMailAndOpenThePolicy() {
        HelperActivity activity = helper("ToSettings", "").get();
        ShadowActivity shadow = shadowOf(activity);
        // Share and rate both use the listing address built from the package name.
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        activity.findViewById(R.id.id_card_recommend).performClick();
        // Share goes through a chooser, so the send intent is its EXTRA_INTENT.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.id_card_rate).performClick();
        assertEquals(store, shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.id_card_feedback).performClick();
        Intent mail = shadow.getNextStartedActivity();
        // Feedback opens a mailto intent with the app's name as the subject.
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Wallpapers", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        activity.findViewById(R.id.id_card_privacy).performClick();
        assertEquals("https://example.com/privacy", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutScrollsToTheVersionLine() {
        // coll_id scrollToBottom makes the screen scroll to its end; idling runs the posted
        // scroll, so the version line ends up visible.
        HelperActivity activity = helper("ToSettings", "scrollToBottom").get();
        shadowOf(activity.getMainLooper()).idle();
        ScrollView settings = activity.findViewById(R.id.id_settingView);
        TextView version = activity.findViewById(R.id.id_version_hint);
        assertTrue(settings.getScrollY() > 0);
        assertTrue(version.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void cardColoursWrapAfterTen() {
        assertEquals(R.color.card_1, AppUtils.cardColor(1));
        assertEquals(R.color.card_10, AppUtils.cardColor(10));
        // Colours repeat every ten, so 11 maps back to card 1.
        assertEquals(R.color.card_1, AppUtils.cardColor(11));
    }

    @Test
    public void storeKeepsOrderAndRemoves() {
        storeFavorites(3);
        FavoritesStore store = new FavoritesStore(app());
        // Adding an existing favorite again leaves one entry, and removing p2 keeps p1 ahead of
        // p3.
        store.add(store.getAll().get(0));
        store.remove(service.apiUrl() + "p2");
        List<String> urls = new ArrayList<>();
        for (PhotoItem photo : store.getAll()) {
            urls.add(photo.url.substring(service.apiUrl().length()) + "/" + photo.userName);
        }
        assertEquals(List.of("p1/user1", "p3/user3"), urls);
        assertFalse(store.isFavorite(service.apiUrl() + "p2"));
    }
}
