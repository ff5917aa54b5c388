/** Stand-in for RecyclerView's view holder under the name the app uses. */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {
    public int itemViewType;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
