/*
 * Caches one gallery row's image view and card, looked up once so GalleryAdapter.onBindViewHolder
 * can reuse them when the row is recycled.
 */
package app.gallery;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import vr.development.landscape.wallpapers.hd.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final SimpleDraweeView imageView;
    public final CardView cardView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        
        this.imageView = itemView.findViewById(R.id.image_id);
        this.cardView = itemView.findViewById(R.id.myCard);
    }
}
