/*
 * When the viewer moves to a page, the handler looks up that page's url and brings the overlay in
 * line with it. It sets the favorite icon from the store and replaces the overlay's photo only
 * when the url differs from the one already shown. It then hands over the full url list and the
 * position, and calls refresh last.
 */
package callbacks;

import android.app.Activity;

import java.util.ArrayList;

import gallery.FavoritesStore;
import gallery.PhotoItem;
import vr.development.landscape.wallpapers.hd.ImageViewer.PageListener;
import vr.development.landscape.wallpapers.hd.ImageViewer.ViewerController;
import vr.development.landscape.wallpapers.hd.R;

/**
 * Page listener of a viewer reopened after a restart: brings the overlay in line with the page
 * shown, as CallbackAdapter does for a grid.
 */
public final class ImageChangeHandler implements PageListener {
    public final ArrayList<String> urls;
    public final ViewerController overlay;
    public final FavoritesStore store;

    public ImageChangeHandler(Activity activity, ArrayList<String> urls, ViewerController overlay, FavoritesStore store, int kind) {
        this.urls = urls;
        this.overlay = overlay;
        this.store = store;
    }

    @Override
    public final void onPositionSelected(int position) {
        // The position must be a valid index of urls; any other value makes get throw.
        String url = urls.get(position);
        overlay.setFavIcon(store.isFavorite(url) ? R.drawable.ic_favorited : R.drawable.ic_favorite);
        // Keeping the current item when the url matches preserves its user name and link; a new
        // item carries only the url, "Unknown" as user, an empty link and colour 0.
        if (overlay.item == null || !url.equals(overlay.item.url)) {
            overlay.setUrls(new PhotoItem(url, "Unknown", "", 0));
        }
        overlay.setFullImageList(urls);
        overlay.setCurrentScrollPosition(position);
        overlay.refresh();
    }
}
