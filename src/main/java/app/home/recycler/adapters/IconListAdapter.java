/*
 * Shows a list of icon numbers and marks the one equal to selectedValue as selected; every holder
 * is built with the same selection listener.
 */
package app.home.recycler.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;

import java.util.List;

public class IconListAdapter extends RecyclerView.Adapter<VHListItemIcon> {

    public final List<Integer> items;
    public VHListItemIcon.IconSelectionListener iconListener;
    public Integer selectedValue;

    public IconListAdapter(List<Integer> items, Integer selected, VHListItemIcon.IconSelectionListener iconSelectionListener) {
        this.items = items;
        this.selectedValue = selected;
        iconListener = iconSelectionListener;
    }

    /**
     * Only stores the value; rows already on screen keep their old mark until they are bound
     * again.
     */
    public void setSelectedValue(Integer selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VHListItemIcon viewHolder, int position) {
        int resId = items.get(position).intValue();
        Integer selected = this.selectedValue;
        // Compares int values rather than Integer references, so equal numbers match; a null
        // selection marks no row.
        viewHolder.setIcon(resId, selected != null && resId == selected.intValue());
    }

    @Override
    public VHListItemIcon onCreateViewHolder(ViewGroup parent, int viewType) {
        return VHListItemIcon.create(parent, iconListener);
    }
}
