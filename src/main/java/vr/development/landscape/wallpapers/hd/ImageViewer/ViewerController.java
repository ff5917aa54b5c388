/*
 * Overlay controls for the image shown. Close dismisses the viewer dialog, the heart toggles the
 * item in FavoritesStore, and share posts a TaskRunner job. Set opens a dialog that loads a
 * preview on the background thread and offers home, lock or both as the target. handleAction saves
 * the restart state and starts a WallpaperTask, and AdDismissCallback calls it again after an
 * interstitial closes. The static interstitial fields are shared by all viewer instances.
 */
package vr.development.landscape.wallpapers.hd.ImageViewer;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.google.android.gms.internal.ads.wp;

import java.util.ArrayList;
import java.util.List;

import ads.LoadRequest;
import ads.LoadRequestBuilder;
import app.dispatch.TaskRunner;
import app.gallery.ClickListener;
import app.gallery.GalleryItem;
import gallery.FavoritesStore;
import gallery.PhotoItem;
import interstitial.InterstitialLoader;
import interstitial.LoadCallback;
import loading.BitmapCallback;
import loading.ImageDownloadTask;
import vr.development.landscape.wallpapers.hd.R;

/**
 * The overlay's controls for the image shown (item): close, favorite, set as wallpaper, share.
 * Setting a wallpaper first saves what the app needs to reopen this image after its restart.
 */
public class ViewerController extends WallpaperViewer {
    /** Wallpaper applies counted for the interstitial; see ClickListener. */
    public static int clickCount;
    /**
     * Replaced by loadInterstitial's callbacks and cleared to null when the ad is dismissed.
     */
    public static wp interstitialAd;
    /**
     * True from the start of a load until either of its callbacks runs.
     */
    public static boolean adLoading;
    public GalleryItem item;
    /** The wallpaper target chosen in the dialog. */
    public int action = WallpaperManager.FLAG_SYSTEM;
    /**
     * Saved with the restart state as one string joined by ###.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Written to the restart state only when the viewer was opened from favorites.
     */
    private int scrollPosition;
    private boolean fromFavorites;
    private int favIcon = R.drawable.ic_favorite;

    public ViewerController(Context context) {
        super(context);
        // dialog is assigned by ViewerBuilder.show, so close only works once the viewer is
        // showing.
        findViewById(R.id.viewer_close).setOnClickListener(view -> dialog.dismiss());
        findViewById(R.id.viewer_fav).setOnClickListener(view -> toggleFavorite());
        findViewById(R.id.viewer_set).setOnClickListener(view -> showWallpaperDialog());
        // item must be set through setUrls first; the share runs on the main-thread handler as
        // TaskRunner kind 10.
        findViewById(R.id.viewer_share).setOnClickListener(view -> handler.post(new TaskRunner(10, this, item.url)));
    }

    public void setUrls(GalleryItem item) {
        this.item = item;
    }

    public void setFullImageList(List<String> urls) {
        this.urls = urls;
    }

    public void setCurrentScrollPosition(int position) {
        this.scrollPosition = position;
    }

    public void setIsFromFavorites(boolean fromFavorites) {
        this.fromFavorites = fromFavorites;
    }

    public void setFavIcon(int iconRes) {
        this.favIcon = iconRes;
    }

    @Override
    public void refresh() {
        super.refresh();
        ((ImageView) findViewById(R.id.viewer_fav)).setImageResource(favIcon);
    }

    private void toggleFavorite() {
        FavoritesStore store = new FavoritesStore(context);
        // The check goes by URL against the store, not by the icon shown. Adding casts the item to
        // PhotoItem.
        if (store.isFavorite(item.url)) {
            store.remove(item.url);
            favIcon = R.drawable.ic_favorite;
        } else {
            store.add((PhotoItem) item);
            favIcon = R.drawable.ic_favorited;
        }
        refresh();
    }

    /** The wallpaper dialog: a preview loaded off the main thread, the three targets and apply. */
    private void showWallpaperDialog() {
        Dialog wallpaperDialog = new Dialog(context);
        wallpaperDialog.setContentView(R.layout.wallpaper_dialog);
        // Each opening starts on the home screen again. The listener maps lock to FLAG_LOCK, both
        // to the union of the two flags, and anything else to FLAG_SYSTEM.
        action = WallpaperManager.FLAG_SYSTEM;
        ((RadioGroup) wallpaperDialog.findViewById(R.id.wallpaper_targets)).setOnCheckedChangeListener((group, id) ->
                action = id == R.id.target_lock ? WallpaperManager.FLAG_LOCK
                        : id == R.id.target_both ? WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM);
        wallpaperDialog.findViewById(R.id.wallpaper_apply).setOnClickListener(new ClickListener(1, this, wallpaperDialog));
        // Cleared before the download starts, so handleAction's null check holds until a new
        // bitmap is stored.
        bitmap = null;
        wallpaperDialog.show();
        ImageView preview = wallpaperDialog.findViewById(R.id.wallpaper_preview);
        // The download runs on the single background thread. Because its callback is a
        // BitmapCallback, the result comes back as TaskRunner kind 12.
        runInBackground(new ImageDownloadTask(this, item.url, new BitmapCallback(this, preview, wallpaperDialog), 12));
    }

    public void loadInterstitial() {
        // Set before the request so that callers can tell a load is under way.
        adLoading = true;
        InterstitialLoader.load(context, context.getString(R.string.interstitial_id), new LoadRequest(new LoadRequestBuilder(0)), new LoadCallback() {
            @Override
            public void onAdLoaded(wp ad) {
                interstitialAd = ad;
                adLoading = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                interstitialAd = null;
                adLoading = false;
            }
        });
    }

    /**
     * Sets the loaded image as wallpaper on the target: saves the restart state, then prepares the
     * bitmap for the screen in a WallpaperTask. Nothing starts while the preview is loading or
     * another task is under way.
     */
    public void handleAction(String url, int action, Dialog wallpaperDialog) {
        // activeJob is static, so a task under way from any viewer blocks a new one.
        if (activeJob != null || bitmap == null) {
            return;
        }
        // Stores the URL, the ###-joined list, the author name, the link and the favorites flag;
        // item must be a PhotoItem.
        SharedPreferences.Editor restart = context.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE).edit()
                .putString("saved_img_url", url)
                .putString("saved_img_list", TextUtils.join("###", urls))
                .putString("saved_user_name", ((PhotoItem) item).userName)
                .putString("saved_pix_link", ((PhotoItem) item).pixLink)
                .putBoolean("from_favorites", fromFavorites);
        if (fromFavorites) {
            restart.putInt("forced_scroll_pos", scrollPosition);
        }
        // apply writes asynchronously, and the task starts without waiting for it.
        restart.apply();
        // target and activeJob are set before refresh, so the set button is disabled before the
        // background work begins.
        target = action;
        activeJob = new WallpaperTask(this, wallpaperDialog);
        refresh();
        runInBackground(activeJob);
    }
}
