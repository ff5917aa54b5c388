package handlers;

import android.content.DialogInterface;

import gallery.FavoritesStore;
import gallery.PhotoItem;
import vr.development.landscape.wallpapers.hd.HelperActivity;

/**
 * Dismiss listener of a viewer over the favorites grid: when the favorites no longer match the
 * photos listed, the screen is rebuilt so that a photo taken out while viewing leaves the grid.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final HelperActivity activity;

    public DismissHandler(int kind, HelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int listed = 0;
        for (Object item : activity.items) {
            if (item instanceof PhotoItem) {
                listed++;
            }
        }
        if (new FavoritesStore(activity).getAll().size() != listed) {
            activity.recreate();
        }
    }
}
