package app.gallery;

import android.view.View;

import recycler.ItemHolder;

/**
 * Holds the loading row shown while a search page is under way.
 */
public final class LoadingViewHolder extends ItemHolder {
    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
