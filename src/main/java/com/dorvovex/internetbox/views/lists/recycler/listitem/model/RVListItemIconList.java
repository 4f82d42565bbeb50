/*
 * Icon grid row. It stores a list of icons plus column count, spacing and label flag, and on bind
 * passes the icons and then the layout settings to a VHListItemIconList.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIconList;

import java.util.ArrayList;

public class RVListItemIconList extends BaseRecyclerViewItem {

    private ArrayList<ListItemIcon> icons;
    /**
     * Until setLayout is called these are 0, 0 and false, and they are still sent to the holder on
     * bind.
     */
    private int columnCount;
    private int itemSpacing;
    private boolean showLabels;

    /**
     * Stores only; the icons appear at the next bind, such as the one setLayout triggers.
     */
    public void setIcons(ArrayList<ListItemIcon> icons) {
        this.icons = icons;
    }

    public RVListItemIconList(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_ICON_LIST;
    }

    @Override
    protected void updateHolder(VHBase viewHolder) {
        VHListItemIconList holder = (VHListItemIconList) viewHolder;
        if (holder != null) {
            holder.setIcons(icons);
            holder.setLayout(columnCount, itemSpacing, showLabels);
        }
    }

    public void setLayout(int columnCount, int itemSpacing, boolean showLabels) {
        this.columnCount = columnCount;
        this.itemSpacing = itemSpacing;
        this.showLabels = showLabels;
        // Rebinds at once, so the new layout reaches a row that is already shown.
        refreshItemOnList();
    }
}
