/** Stand-in for RecyclerView's adapter base under the name the app uses; keeps ItemHolder.itemViewType in step. */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    @Override
    public void onBindViewHolder(ItemHolder holder, int position, List<Object> payloads) {
        holder.itemViewType = holder.getItemViewType();
        onBindViewHolder(holder, position);
    }
}
