/*
 * Shows one of two screens picked by the "toWhere" intent extra: a grid of saved favorites or a
 * settings page. On the favorites path, stored photos are copied into items with cycling card
 * colors, banner views are spliced in at a fixed step, and the mixed list goes to GalleryAdapter.
 * If WALLPAPER_RESTART_PREF holds a restart marker, the full-screen viewer is reopened on the
 * saved image and the grid is scrolled back. onPause writes the grid position that this restore
 * reads, and on the next restore the keys are removed so it runs once. The settings path wires
 * each card to a listener and fills in the current preference values.
 */
package vr.development.landscape.wallpapers.hd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.BannerRequest;
import ads.BannerRequestBuilder;
import ads.BannerSize;
import ads.BannerView;

import callbacks.ImageChangeHandler;

import com.google.android.gms.internal.consent_sdk.c_2;

import compat.CompatActivity;

import core.AppUtils;

import dispatch.DispatchInstaller;

import gallery.AdLoadListener;
import gallery.DefaultWordClickListener;
import gallery.EmptyStateItem;
import gallery.FavoritesStore;
import app.gallery.GalleryAdapter;
import gallery.PhotoItem;
import gallery.SafeModeListener;
import gallery.ScrollToPositionTask;
import gallery.SettingsClickListener;
import gallery.SpanLookup;

import handlers.DismissHandler;

import java.util.ArrayList;
import java.util.List;

import sizing.AdaptiveHeights;

import tasks.ScrollRunnable;

import vr.development.landscape.wallpapers.hd.ImageViewer.ViewerBuilder;
import vr.development.landscape.wallpapers.hd.ImageViewer.ViewerController;

public class HelperActivity extends CompatActivity {
    /**
     * Grid for the favorites screen, hidden on the settings screen; onPause reads its layout
     * manager to save the scroll position.
     */
    public RecyclerView recyclerView;
    /**
     * Raw list that mixes PhotoItem, BannerView and EmptyStateItem entries; GalleryAdapter and the
     * restore step both read it, so positions in it count banners too.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Cycles 1 to 10 across photos: from 0 the first photo gets color 1, the tenth gets 10, and
     * the eleventh wraps back to 1.
     */
    public int colorIndex = 0;
    /**
     * Moves a full banner step per inserted banner; with a step of 4 and 6 photos it goes 3, 7 and
     * ends at 11.
     */
    public int adPosition;
    /**
     * Decides the result sent on back: RESULT_OK with a "true" extra when set, RESULT_CANCELED
     * otherwise.
     */
    public boolean settingsChanged = false;
    public static final int unusedTag = 0;

    @Override
    public final void onBackPressed() {
        // Replaces the default back handling so the caller always gets a result built from
        // settingsChanged.
        finishWithResult(this.settingsChanged);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        // When returning from favorites with a saved image, the window transition is switched off
        // so no enter animation plays before the viewer reopens.
        SharedPreferences prefs = getSharedPreferences("WALLPAPER_RESTART_PREF", MODE_PRIVATE);
        if (prefs.getBoolean("from_favorites", false) && prefs.contains("saved_img_url")) {
            overridePendingTransition(0, 0);
        }

        DispatchInstaller.install(this);
        super.onCreate(bundle);

        // Full screen with translucent status and navigation bars; the cutout mode lets content
        // run into short-edge cutouts, and immersive sticky keeps the navigation bar hidden until
        // the user swipes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.activity_helper);

        this.recyclerView = findViewById(R.id.recycler_view_id);

        ScrollView id_settingView = findViewById(R.id.id_settingView);
        TextView toolbarTitle = findViewById(R.id.mytitle_id);
        if (getIntent() != null) {
            String screenIntent = getIntent().getStringExtra("toWhere");


            // Matching is exact and case-sensitive, so the values must be spelled as MainActivity
            // sends them ("toFavorite", "ToSettings"); any other value leaves both views as the
            // layout defines them.
            switch (screenIntent) {
                case "toFavorite":

                    toolbarTitle.setText("Favorites");
                    recyclerView.setVisibility(View.VISIBLE);
                    id_settingView.setVisibility(View.GONE);

                    recyclerView.setHasFixedSize(false);
                    // The column count comes from the saved span setting, default 2, and
                    // SpanLookup gets the same count so its span sizes agree with the grid.
                    int inAppColumns = getSharedPreferences("sharedpref", MODE_PRIVATE).getInt("spanCount", 2);
                    GridLayoutManager layoutManager = new GridLayoutManager(this, inAppColumns);
                    layoutManager.setSpanSizeLookup(new SpanLookup(inAppColumns, 0, this));

                    recyclerView.setLayoutManager(layoutManager);

                    FavoritesStore favoritesStore = new FavoritesStore(this);
                    ArrayList<PhotoItem> storedPhotos = favoritesStore.getAll();

                    // Each stored photo is rebuilt with the same url, user name and link, but with
                    // a fresh card color from the cycle.
                    for (int i = 0; i < storedPhotos.size(); i++) {
                        PhotoItem photo = storedPhotos.get(i);
                        colorIndex = colorIndex < 10 ? colorIndex + 1 : 1;
                        items.add(new PhotoItem(photo.url, photo.userName, photo.pixLink, AppUtils.cardColor(colorIndex)));
                    }

                    // Without a network connection, the loaded favorites are dropped and the offline
                    // card is shown instead.
                    if (AppUtils.isNetworkConnected(this)) {

                        if (items.size() > 0) {
                            // Banners go in at index step-1 and then every step entries, counted in the
                            // list that already holds the earlier banners. With a step of 4 and 6
                            // photos, one goes in at 3 (size 7), one at 7, the end (size 8), and
                            // 11 > 8 stops the loop. The bound is <= size, so a banner can land
                            // last. The banner step must be at least 1 or the loop never ends.
                            // size keeps the first banner's index.
                            adPosition = AppUtils.bannerStep(this) - 1;
                            int size = AppUtils.bannerStep(this) - 1;
                            // Insert a banner after every banner step of entries
                            for (int position = adPosition; position <= this.items.size(); position += AppUtils.bannerStep(this)) {
                                // The width in dp is pixels divided by density, for example 1080
                                // px at density 2.75 gives 392 after the cast; it is computed
                                // again for each banner, with the same result each time.
                                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                defaultDisplay.getMetrics(outMetrics);
                                int widthPixels = outMetrics.widthPixels;
                                float density = outMetrics.density;
                                int adWidth = (int) (widthPixels / density);
                                BannerSize adSize = BannerSize.STANDARD;
                                // An adaptive height of -1 marks the banner INVALID; otherwise the
                                // size uses the dp width with height 0 and carries the adaptive
                                // height separately. The STANDARD start value is overwritten in
                                // both cases.
                                int adHeight = AdaptiveHeights.adaptiveHeight(this, 0);
                                if (adHeight == -1) {
                                    adSize = BannerSize.INVALID;
                                } else {
                                    adSize = new BannerSize(adWidth, 0);
                                    adSize.adaptiveHeight = adHeight;
                                    adSize.adaptive = true;
                                }
                                // Banners are only created and sized here; loadAdAt is the method
                                // that sends a load request for them.
                                BannerView adView = new BannerView(this);
                                adView.setAdSize(adSize);
                                adView.setAdUnitId(getString(R.string.large_banner_fav_id));
                                adPosition = adPosition + AppUtils.bannerStep(this);
                                // Inserting shifts every later entry right by one, which is why
                                // the next position adds a whole step to an index that already
                                // counts this banner.
                                items.add(position, adView);
                            }

                            // The task gets the first banner's index, 3 for a step of 4, and runs
                            // on the main looper 3000 ms later, after the adapter set below is in
                            // place.
                            Handler handler = new Handler(Looper.getMainLooper());
                            ScrollToPositionTask command = new ScrollToPositionTask(this, size, 1);
                            handler.postDelayed(command, 3000);


                            GalleryAdapter galleryAdapter = new GalleryAdapter(this.items, this, recyclerView);
                            recyclerView.setAdapter(galleryAdapter);
                        } else {
                            // Online with no favorites, the single entry is the empty-state card.
                            items.add(new EmptyStateItem(
                                    R.drawable.no_fav,
                                    Gravity.CENTER,
                                    "No favorite photos",
                                    "When you find photo you like, click Add to favorite (by click the heart icon) to see it here."
                            ));
                            GalleryAdapter galleryAdapter = new GalleryAdapter(this.items, this, recyclerView);
                            recyclerView.setAdapter(galleryAdapter);

                        }
                    } else {
                        // Clearing drops the photos copied above, so the offline card is the only
                        // entry the adapter sees.
                        items.clear();
                        items.add(new EmptyStateItem(
                                R.drawable.no_internet,
                                Gravity.CENTER,
                                "No internet connection",
                                "You're offline. Check mobile data or Wi-Fi and try again."
                        ));
                        GalleryAdapter galleryAdapter = new GalleryAdapter(this.items, this, recyclerView);
                        recyclerView.setAdapter(galleryAdapter);
                    }
                    // Reopen the image that was shown before the restart
                    SharedPreferences prefs2 = getSharedPreferences("WALLPAPER_RESTART_PREF", MODE_PRIVATE);
                    // forced_scroll_pos uses -1 to mean absent; fav_scroll_pos is the value
                    // onPause saved.
                    boolean fromFavorites = prefs2.getBoolean("from_favorites", false);
                    if (fromFavorites) {
                        String imgUrl = prefs2.getString("saved_img_url", null);
                        int forcedScrollPos = prefs2.getInt("forced_scroll_pos", -1);
                        int savedScrollPos = prefs2.getInt("fav_scroll_pos", 0);

                        if (imgUrl != null) {
                            String savedUserName = prefs2.getString("saved_user_name", "Unknown");
                            String savedPixLink = prefs2.getString("saved_pix_link", "");

                            // Every restart key, including from_favorites and both scroll
                            // positions, is removed in one apply before the viewer opens, so a
                            // later onCreate does not restore the same image again.
                            prefs2.edit()
                                    .remove("saved_img_url")
                                    .remove("saved_img_list")
                                    .remove("saved_user_name")
                                    .remove("saved_pix_link")
                                    .remove("from_favorites")
                                    .remove("fav_scroll_pos")
                                    .remove("forced_scroll_pos")
                                    .apply();

                            PhotoItem restoredPhoto = new PhotoItem(imgUrl, savedUserName, savedPixLink, 0);
                            // Only photo entries are collected, so viewer indices count photos
                            // alone while grid positions also count banners; offline, the list is
                            // empty.
                            ArrayList<String> urlsOnly = new ArrayList<>();
                            for (Object item : items) {
                                if (item instanceof PhotoItem) {
                                    urlsOnly.add(((PhotoItem) item).url);
                                }
                            }
                            try {
                                ViewerController viewer = new ViewerController(this);
                                viewer.setUrls(restoredPhoto);
                                viewer.setFullImageList(urlsOnly);
                                viewer.setIsFromFavorites(true);
                                FavoritesStore restoreStore = new FavoritesStore(this);
                                if (restoreStore.isFavorite(imgUrl)) {
                                    viewer.setFavIcon(R.drawable.ic_favorited);
                                } else {
                                    viewer.setFavIcon(R.drawable.ic_favorite);
                                }
                                viewer.refresh();
                                // An image missing from the list, for example when offline, falls
                                // back to index 0.
                                int index = urlsOnly.indexOf(imgUrl);
                                if (index == -1) index = 0;

                                viewer.setCurrentScrollPosition(index);
                                ViewerBuilder wallpaperView = new ViewerBuilder(this, urlsOnly);
                                wallpaperView.overlayView = viewer;
                                wallpaperView.startPosition = index;
                                wallpaperView.changeListener = new ImageChangeHandler(this, urlsOnly, viewer, restoreStore, 22);
                                wallpaperView.dismissListener = new DismissHandler(5, this);
                                wallpaperView.animated = false;
                                wallpaperView.show();
                                // A forced position wins over the saved one: forced -1 and saved
                                // 12 scroll to 12, forced 5 scrolls to 5.
                                int finalScrollPos = (forcedScrollPos != -1) ? forcedScrollPos : savedScrollPos;
                                Handler handler = new Handler(Looper.getMainLooper());
                                ScrollToPositionTask command = new ScrollToPositionTask(this, finalScrollPos, 0);
                                handler.postDelayed(command, 200);

                            } catch (Exception e) {
                                Log.e("HelperActivity", "Failed to restore", e);
                            }
                        }

                    }
                    break;
                case "ToSettings":
                    toolbarTitle.setText("Settings");
                    recyclerView.setVisibility(View.GONE);
                    id_settingView.setVisibility(View.VISIBLE);

                    // This is the same view as id_settingView above, found again by its id.
                    ScrollView settingsScrollView = findViewById(R.id.id_settingView);
                    CardView supportCard = findViewById(R.id.id_card_recommend);
                    CardView rateCard = findViewById(R.id.id_card_rate);
                    CardView feedbackCard = findViewById(R.id.id_card_feedback);
                    CardView privacyCard = findViewById(R.id.id_card_privacy);

                    FavoritesStore favoritesStore2 = new FavoritesStore(this);
                    ArrayList<PhotoItem> storedPhotos2 = favoritesStore2.getAll();
                    for (int i = 0; i < storedPhotos2.size(); i++) {
                        PhotoItem photo = storedPhotos2.get(i);
                        colorIndex = colorIndex < 10 ? colorIndex + 1 : 1;
                        items.add(new PhotoItem(photo.url, photo.userName, photo.pixLink, AppUtils.cardColor(colorIndex)));
                    }

                    // Each card gets a SettingsClickListener with its own action code. This screen
                    // uses codes 0 to 7, and code 2 goes to the back arrow below.
                    supportCard.setOnClickListener(new SettingsClickListener(this, 3));
                    rateCard.setOnClickListener(new SettingsClickListener(this, 4));
                    feedbackCard.setOnClickListener(new SettingsClickListener(this, 5));
                    privacyCard.setOnClickListener(new SettingsClickListener(this, 6));



                    TextView versionHint = findViewById(R.id.id_version_hint);
                    versionHint.setText("4.5.0");

                    // MainActivity sends "scrollToBottom" for About and "" otherwise; the scroll
                    // is posted so it runs after onCreate returns.
                    if (this.getIntent().getStringExtra("coll_id").equalsIgnoreCase("scrollToBottom")) {
                        settingsScrollView.post(new ScrollRunnable(settingsScrollView, versionHint, 9, false));
                    }


                    findViewById(R.id.ic_card_span).setOnClickListener(new SettingsClickListener(this, 7));
                    findViewById(R.id.ic_card_mode).setOnClickListener(new SettingsClickListener(this, 0));

                    // The default-search card is hidden, but its hint text and listener are still
                    // set, showing the saved DefaultWord ("" if none).
                    CardView trafficCard = findViewById(R.id.ic_card_default);
                    trafficCard.setVisibility(View.GONE);
                    TextView trafficHint = findViewById(R.id.id_default_hint);
                    String default_title_text = "Choose the default search. (current: " + getSharedPreferences("sharedpref", MODE_PRIVATE).getString("DefaultWord", "") + ")";
                    trafficHint.setText(default_title_text);
                    trafficCard.setOnClickListener(new DefaultWordClickListener(this, trafficHint));

                    CardView imgVideo = findViewById(R.id.ic_card_safe);
                    TextView txtImgVideo = findViewById(R.id.id_safe_hint);
                    // The stored id indexes a two-entry array, so it must be 0 or 1.
                    int modeId = getSharedPreferences("sharedpref", MODE_PRIVATE).getInt("safeModeId", 0);
                    final String[] modes = {"Show all images.", "Show only images suitable for all ages."};
                    txtImgVideo.setText(modes[modeId]);
                    imgVideo.setOnClickListener(new SafeModeListener(this, modes, modeId, txtImgVideo));


                    CardView adSettingsCard = findViewById(R.id.id_card_ad_settings);
                    adSettingsCard.setVisibility(View.GONE); // Hide by default

                    // The card becomes visible, with listener code 1, only when the chained lookup
                    // returns 3.
                    c_2 consentInformation = c_2.c(this);
                    if (consentInformation.h.c().b() == 3) {
                        adSettingsCard.setVisibility(View.VISIBLE);
                        adSettingsCard.setOnClickListener(new SettingsClickListener(this, 1));
                    }


                    break;
            }
        } else {
            // Without an intent only a toast is shown; the back arrow below is still wired.
            Toast.makeText(this, "Null extra", Toast.LENGTH_SHORT).show();
        }


        ImageView back_icon = findViewById(R.id.imgBack);
        back_icon.setOnClickListener(new SettingsClickListener(this, 2));

    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Both branches finish the activity. The "true" extra is what MainActivity checks for request
     * 233 before restarting itself.
     */
    public final void finishWithResult(boolean changed) {
        if (changed) {
            Intent intent = new Intent();
            intent.putExtra("result", "true");
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }

    @Override
    public final void onPause() {
        // The first visible adapter position, which counts banners, goes to fav_scroll_pos for the
        // restore path in onCreate. Any exception is swallowed, including a cast failure from a
        // non-grid layout manager.
        super.onPause();
        try {
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                int firstVisible = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                getSharedPreferences("WALLPAPER_RESTART_PREF", MODE_PRIVATE).edit().putInt("fav_scroll_pos", firstVisible).apply();
            }
        } catch (Exception ignored) {}
    }

    /**
     * Steps through the list from position by the banner step until it reaches a BannerView, then
     * starts that banner's load. Past the end it does nothing. The step must be positive, or a
     * non-banner entry makes the recursion endless.
     */
    public final void loadAdAt(int position, final List items) {
        if (position >= items.size()) return;
        Object item = items.get(position);

        if (item instanceof BannerView) {
            final BannerView adView = (BannerView) item;
            adView.setAdListener(new AdLoadListener(this, position, items, 0));
            BannerRequestBuilder builder = new BannerRequestBuilder(0);

            BannerRequest adRequest = new BannerRequest(builder);
            adView.loadRequest(adRequest);
        } else {
            // The walk only lines up with banners when it starts on a banner slot. With a step of
            // 4 and banners at 3 and 7, a start of 3 loads index 3, while a start of 0 checks 0, 4
            // and 8, then stops without loading any banner.
            loadAdAt(position + AppUtils.bannerStep(this), items);
        }
    }
}
