/*
 * A RecyclerView adapter that shows ListItemIcon rows through VHDeviceIcon holders. The row layout
 * is chosen when each holder is created, from setLayoutId or a default list layout. setItems keeps
 * the caller's list by reference and does not notify, so the caller must trigger a refresh.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.viewholders.VHDeviceIcon;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.List;

public class IconListAdapter extends RecyclerView.Adapter{
    private List<ListItemIcon> items;
    private Integer layoutId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VHDeviceIcon) holder, position);
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they identify a slot in the list, not an item.
        return position;
    }

    public void setItems(List<ListItemIcon> items) {
        this.items = items;
    }

    public void setLayoutId(Integer id) {
        this.layoutId = id;
    }

    public VHDeviceIcon createHolder(ViewGroup parent, int viewType) {
        int id;
        // A null layoutId falls back to the default layout; a new id only affects holders created
        // afterwards.
        if (layoutId==null){
            id = R.layout.view_item_simple_list;
        } else {
            id = layoutId;
        }
        View v = AppHolder.getLayoutInflater().inflate(id, parent, false);
        return new VHDeviceIcon(v);
    }

    public void bindHolder(VHDeviceIcon holder, int position) {
        // items is read without a null check; getItemCount returns 0 for null, so no binds are
        // requested then.
        holder.bind(items.get(position));
    }
}
