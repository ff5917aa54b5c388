package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vr.development.landscape.wallpapers.hd.R;

/**
 * Holds the views of an error row: an icon, a title and a hint.
 */
public final class ErrorViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView hintView;
    public final ImageView iconView;

    /**
     * Views are looked up once. A layout missing any of the three ids leaves that field null.
     */
    public ErrorViewHolder(View itemView) {
        super(itemView);
        
        this.titleView = itemView.findViewById(R.id.id_error_title);
        this.hintView = itemView.findViewById(R.id.id_error_hint);
        this.iconView = itemView.findViewById(R.id.img_error);
    }
}
