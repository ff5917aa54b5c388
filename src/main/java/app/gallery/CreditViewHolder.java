package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import vr.development.landscape.wallpapers.hd.R;

/**
 * Row whose credit image sends taps to a CreditClickListener built with mode 1 and this holder.
 */
public final class CreditViewHolder extends RecyclerView.ViewHolder {

    public final GalleryAdapter adapter;

    public CreditViewHolder(GalleryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        
        ImageView creditIcon = itemView.findViewById(R.id.credit_img);
        creditIcon.setOnClickListener(new CreditClickListener(1, this));
    }
}
