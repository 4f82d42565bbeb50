/*
 * Shows a list of icon ids and marks the row whose id equals the selected id. Each holder comes
 * from VHListItemIcon.create with the one click listener given to the constructor, and binding
 * passes the icon id together with a selected flag. The id list is fixed at construction; only the
 * selected id can change afterwards.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;

import java.util.List;

public class HomeWizardIconsAdapter extends RecyclerView.Adapter {
    private final List<Integer> iconIds;
    /**
     * May be null, meaning no icon is selected.
     */
    private Integer selectedIconId;
    private VHListItemIcon.OnIconClickListener iconClickListener;

    /**
     * Does not notify the adapter; rows already bound keep their old selected state until
     * notifyDataSetChanged or a similar call rebinds them.
     */
    public void setSelectedIconId(Integer selectedIconId) {
        this.selectedIconId = selectedIconId;
    }

    public HomeWizardIconsAdapter(List<Integer> iconIds, Integer selectedIconId, VHListItemIcon.OnIconClickListener iconClickListener) {
        this.iconIds = iconIds;
        this.selectedIconId = selectedIconId;
        this.iconClickListener = iconClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIconViewHolder(parent, viewType);
    }

    public com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon createIconViewHolder(ViewGroup parent, int viewType) {
        return VHListItemIcon.create(parent, iconClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindIconViewHolder((com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon)holder, position);
    }

    public void bindIconViewHolder(com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon holder, int position) {
        int iconId = iconIds.get(position);
        // The null check comes first because comparing the int with a null Integer would unbox it
        // and throw NullPointerException. For iconIds [5, 7] and selectedIconId 7, position 0
        // binds as unselected and position 1 as selected; with a null selection every row is
        // unselected.
        boolean selected = selectedIconId != null && iconId == selectedIconId;
        holder.bind(iconId, selected);
    }

    @Override
    public int getItemCount() {
        return iconIds.size();
    }
}
