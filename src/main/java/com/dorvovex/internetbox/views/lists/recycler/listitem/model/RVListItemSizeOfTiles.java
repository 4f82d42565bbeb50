/*
 * Models a checkable row: the owner stores a checked flag and a click listener through the
 * setters, and updateHolder copies both onto the VHListItemCheckable each time the row is bound.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemCheckable;

public class RVListItemSizeOfTiles extends BaseRecyclerViewItem {
    private boolean checked;
    private View.OnClickListener clickListener;

    /**
     * Holder from the most recent bind. setChecked only updates the field, so a changed value
     * reaches the view on the next updateHolder call.
     */
    private VHListItemCheckable checkableHolder;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public RVListItemSizeOfTiles(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_CHECKABLE_SIZE_OF_TILES;
    }

    @Override
    protected void updateHolder(VHBase holder) {
        checkableHolder = (VHListItemCheckable) holder;
        checkableHolder.setChecked(checked);
        checkableHolder.setOnClickListener(clickListener);
    }
}
