/*
 * Lists camera events. The caller sets the item list, every row gets the same holder type, and
 * each row is bound as an EventItem. setItemChecked sets one item's flag and redraws only that
 * row.
 */
package app.home.recycler.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.ui.camera.items.EventItem;

import java.util.List;

public class CameraDetailAdapter extends RecyclerView.Adapter<AbstractRecyclerItemView> {

    public List<AbstractRecyclerItem> items;

    /**
     * Stores the reference without notifying, so the caller must refresh the adapter after
     * replacing the list.
     */
    public void setItems(List<AbstractRecyclerItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return (items == null ? 0 : items.size());
    }

    @Override
    public void onBindViewHolder(AbstractRecyclerItemView holder, int position) {
        // Every item must be an EventItem, otherwise the cast throws ClassCastException.
        holder.bindView(position, (EventItem) items.get(position));
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        return VHCameraDetailEvent.create(parent, LayoutInflater.from(parent.getContext()));
    }

    public void setItemChecked(int index, boolean isChecked) {
        ((EventItem) items.get(index)).setFlagged(isChecked);

        notifyItemChanged(index);
    }
}
