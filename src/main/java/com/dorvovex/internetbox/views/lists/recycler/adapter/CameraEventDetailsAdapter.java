/*
 * Shows camera event tiles in a RecyclerView with a single row type, VHCameraDetailEvent. Items
 * are supplied through setItems, and each row binds its position together with the tile stored
 * there. setItemChecked changes a tile's enabled flag and then rebinds that row.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

public class CameraEventDetailsAdapter extends RecyclerView.Adapter {

    protected List<AbstractRecyclerItem> items;

    /**
     * Swaps the list without notifying the RecyclerView.
     */
    public void setItems(List<AbstractRecyclerItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public AbstractRecyclerItemView createItemView(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder.
        return VHCameraDetailEvent.create(parent, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((AbstractRecyclerItemView) holder, position);
    }

    public void bindItem(AbstractRecyclerItemView holder, int position) {
        // Every item must be a BaseCameraEventTile, or this cast throws ClassCastException.
        holder.bindView(position, (BaseCameraEventTile) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The model is changed first so that the rebind requested by notifyItemChanged reads the new
     * flag.
     */
    public void setItemChecked(int position, boolean isChecked) {
        ((BaseCameraEventTile) items.get(position)).setEnabled(isChecked);
        notifyItemChanged(position);
    }
}
