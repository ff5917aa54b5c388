package app.gallery;

import android.view.View;

import recycler.ItemHolder;

/**
 * Holds a banner row; the banner is added to its container when bound.
 */
public final class AdViewHolder extends ItemHolder {
    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
