package listeners;

import android.content.DialogInterface;

import app.gallery.GalleryAdapter;
import handlers.DismissHandler;
import vr.development.landscape.wallpapers.hd.HelperActivity;

/**
 * Dismiss listener of a viewer opened from a grid: scrolls the grid to the last image viewed, and
 * over the favorites refreshes them as DismissHandler does.
 */
public final class ViewerListener implements DialogInterface.OnDismissListener {
    public final GalleryAdapter adapter;

    public ViewerListener(int kind, GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        adapter.recyclerView.scrollToPosition(GalleryAdapter.indexOfUrl(adapter, (String) adapter.urls.get(adapter.position)));
        if (adapter.fromFavorites) {
            new DismissHandler(5, (HelperActivity) adapter.context).onDismiss(dialog);
        }
    }
}
