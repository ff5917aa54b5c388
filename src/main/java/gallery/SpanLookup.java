package gallery;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.gallery.GalleryItem;
import vr.development.landscape.wallpapers.hd.HelperActivity;

/**
 * Photos take one column of the grid; banners, cards and the loading row take the full width.
 */
public class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    private final int spanCount;
    private final List<?> items;

    public SpanLookup(int spanCount, int kind, HelperActivity activity) {
        this(spanCount, activity.items);
    }

    public SpanLookup(int spanCount, List<?> items) {
        this.spanCount = spanCount;
        this.items = items;
    }

    @Override
    public int getSpanSize(int position) {
        return items.get(position) instanceof GalleryItem ? 1 : spanCount;
    }
}
