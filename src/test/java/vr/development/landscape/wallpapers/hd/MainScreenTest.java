/*
 * Checks the main screen under Robolectric. Each test starts MainActivity, through the inherited
 * startMain or through the launcher intent. It then acts on the screen as a user would: the
 * toolbar toggle, the drawer menu, back presses, the settings result, scrolling and search
 * queries. The assertions read the started intents, toasts, shared preferences and the gallery
 * fragment's item list. The static users helper flattens that list, so a whole page can be
 * compared with one list, and waitFor blocks until the asynchronous page loads have landed.
 */
package vr.development.landscape.wallpapers.hd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.gallery.ErrorItem;
import gallery.GalleryFragment;
import gallery.ImageSearch;
import gallery.PhotoItem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestBase {
    /**
     * Maps each gallery row to its photo's user name, or to the row's simple class name for other
     * rows such as the error card, so the order and count of a page are checked in one
     * assertEquals.
     */
    static List<String> users(GalleryFragment gallery) {
        List<String> users = new ArrayList<>();
        for (Object row : gallery.items) {
            users.add(row instanceof PhotoItem ? ((PhotoItem) row).userName : row.getClass().getSimpleName());
        }
        return users;
    }

    @Test
    public void startsFromLauncherWithTitleInAssetFont() {
        // Resolves the activity that the manifest's launcher entry points to, so the test proves
        // MainActivity is the entry point rather than merely building it.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TextView title = activity.findViewById(R.id.mytitle_id);
        assertEquals("Wallpapers", title.getText().toString());
        // Two copies of the title paint give reference widths: one with the asset font, one with
        // the default face. The title must measure like the asset copy within 0.01 px and unlike
        // the default one, which checks the font without inspecting the Typeface object.
        Paint asset = new Paint(title.getPaint());
        asset.setTypeface(Typeface.createFromAsset(app().getAssets(), "ps_regular.ttf"));
        Paint plain = new Paint(title.getPaint());
        plain.setTypeface(Typeface.DEFAULT);
        assertEquals(asset.measureText("Wallpapers"), title.getPaint().measureText("Wallpapers"), 0.01);
        assertNotEquals(plain.measureText("Wallpapers"), title.getPaint().measureText("Wallpapers"), 0.01);
        assertNotNull(activity.getSupportActionBar());
    }

    @Test
    public void drawerToggleOpensAndClosesTheMenu() {
        MainActivity activity = startMain();
        ArrayList<View> toggle = new ArrayList<>();
        // The toggle is found by its content description, because the toolbar's navigation button
        // is looked up without an id; the description flips from Open menu to Close menu with the
        // drawer state.
        activity.findViewById(R.id.myToolBar).findViewsWithText(toggle, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        // Runs the drawer slide to its end before the state is read; without it the drawer could
        // still be moving.
        animate(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals("Close menu", toggle.get(0).getContentDescription().toString());
        toggle.get(0).performClick();
        animate(activity);
        // isDrawerVisible is false only once no part of the drawer is on screen, so this checks a
        // full close rather than a started one.
        assertFalse(activity.drawerLayout.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void drawerMenuOpensFavoritesSettingsAndAbout() {
        MainActivity activity = startMain();
        ShadowActivity shadow = shadowOf(activity);
        // Opened without animation so the menu actions act on an open drawer at once.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_favorites, 0);
        // Favourites goes through a plain startActivity with toWhere=toFavorite, while settings
        // and about are started for a result, which is why different shadow getters read them.
        Intent favorites = shadow.getNextStartedActivity();
        assertEquals(HelperActivity.class.getName(), favorites.getComponent().getClassName());
        assertEquals("toFavorite", favorites.getStringExtra("toWhere"));
        animate(activity);
        // Choosing a menu item also closes the drawer.
        assertFalse(activity.drawerLayout.isDrawerVisible(GravityCompat.START));
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(233, settings.requestCode);
        assertEquals("ToSettings", settings.intent.getStringExtra("toWhere"));
        // Settings sends an empty coll_id; the About item is then told apart by its coll_id of
        // scrollToBottom.
        assertEquals("", settings.intent.getStringExtra("coll_id"));
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertEquals("scrollToBottom", shadow.getNextStartedActivityForResult().intent.getStringExtra("coll_id"));
    }

    @Test
    public void leavingTakesTwoBackPresses() {
        MainActivity activity = startMain();
        // The first press only shows the toast and leaves the activity running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // After two seconds of looper time the pending exit has lapsed, so the count starts over
        // and two more presses are needed before the activity finishes.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.exitPending);
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changedSettingsRestartTheScreen() {
        MainActivity activity = startMain();
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        ShadowActivity shadow = shadowOf(activity);
        // Returns RESULT_OK with result="true" from the settings request; MainActivity reacts by
        // starting a fresh copy of itself and finishing, which is how changed settings take
        // effect.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("result", "true"));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryLoadsSearchPagesInColouredCards() throws Exception {
        GalleryFragment gallery = gallery(startMain());
        // The first page holds six users in answer order, and the card colour follows the
        // position: card_1 at index 0, card_6 at index 5.
        assertEquals(List.of("ana", "ben", "chloe", "dan", "eve", "gia"), users(gallery));
        assertEquals(R.color.card_1, ((PhotoItem) gallery.items.get(0)).colorRes);
        assertEquals(R.color.card_6, ((PhotoItem) gallery.items.get(5)).colorRes);
        // Scrolling far past the six rows triggers the next page; a LOADING marker sits at index 6
        // until it arrives.
        gallery.getView().scrollBy(0, 5000);
        assertSame(GalleryFragment.LOADING, gallery.items.get(6));
        // Page 2 is complete when the marker is gone and two more users follow, giving eight rows.
        waitFor(() -> users(gallery).size() == 8 && !gallery.items.contains(GalleryFragment.LOADING));
        assertEquals(List.of("hugo", "ines"), users(gallery).subList(6, 8));
    }

    @Test
    public void submittedQueryBecomesTheSearch() throws Exception {
        MainActivity activity = startMain();
        GalleryFragment gallery = gallery(activity);
        SearchView search = activity.findViewById(R.id.search_view);
        // Right after a whitespace-only submit the list still has its six rows, so blank input
        // does not replace the search.
        search.setQuery("  ", true);
        assertEquals(6, users(gallery).size());
        search.setQuery("city", true);
        // A real query replaces all rows with that search's answer.
        waitFor(() -> users(gallery).equals(List.of("finn", "jon")));
    }

    @Test
    public void screenSizeIsSavedOnFirstStart() {
        MainActivity activity = startMain();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The 0 default would expose a missing write, since real display sizes are never 0.
        assertEquals(metrics.widthPixels, prefs("sharedpref").getInt("AutoWidth", 0));
        assertEquals(metrics.heightPixels, prefs("sharedpref").getInt("AutoHeight", 0));
    }

    @Test
    public void cachedAnswerIsReadFirst() throws Exception {
        // Seeds the cache under the exact URL that the first request (landscape, page 1) builds,
        // so the result shows that the cache is keyed by request URL.
        prefs("sharedCachePref").edit().putString(ImageSearch.requestUrl(app(), "landscape", 1),
                "{\"hits\":[{\"url\":\"http://127.0.0.1:1/x.png\",\"user\":\"cached\",\"pageURL\":\"p\"}]}").commit();
        // Only the one cached hit appears; no network page is merged in.
        assertEquals(List.of("cached"), users(gallery(startMain())));
    }

    @Test
    public void offlineWithNothingCachedShowsTheOfflineCard() throws Exception {
        // A null active network makes the app see no connection; with nothing cached, the gallery
        // holds exactly one ErrorItem with the no_internet icon.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        GalleryFragment gallery = gallery(startMain());
        assertEquals(1, gallery.items.size());
        assertEquals(R.drawable.no_internet, ((ErrorItem) gallery.items.get(0)).iconRes);
    }

    @Test
    public void safeSearchReachesTheRequest() throws Exception {
        // safeModeId 1 must add safesearch=true to the built URL, checked before any activity
        // starts.
        prefs("sharedpref").edit().putInt("safeModeId", 1).commit();
        assertTrue(ImageSearch.requestUrl(app(), "storm", 1).contains("safesearch=true"));
        MainActivity activity = startMain();
        GalleryFragment gallery = gallery(activity);
        gallery.search("sea");
        // The in-app search has to carry the same flag, so its answer is the filtered one.
        waitFor(() -> users(gallery).equals(List.of("dan", "jon")));
    }
}
