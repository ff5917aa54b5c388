package gallery;

import app.gallery.ErrorItem;

/**
 * The card shown alone when there is nothing to list (no favorites, offline).
 */
public class EmptyStateItem extends ErrorItem {
    public EmptyStateItem(int iconRes, int gravity, String title, String hint) {
        super(iconRes, gravity, title, hint);
    }
}
