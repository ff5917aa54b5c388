package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a banner row; the banner is added to its container when bound.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
