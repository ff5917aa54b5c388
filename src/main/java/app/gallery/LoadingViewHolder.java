package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the loading row shown while a search page is under way.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
