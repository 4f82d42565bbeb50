/*
 * Binds a color picker row. Each bind hands the holder the chosen-color listener, the color list
 * stored as the content's parameter, and the index of the selected tile color when one is set.
 * setColorChosenListener and setTileColor only store values, which take effect at the next bind.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.activities.interfaces.OnTileColorHasBeenChosenListener;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemColorList;
import com.dorvovex.internetbox.views.tiles.TileColor;

import java.util.List;

public class RVListItemColorList extends BaseRecyclerViewItem {

    private OnTileColorHasBeenChosenListener colorChosenListener;

    public RVListItemColorList(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_COLOR_LIST;
    }


    public void setColorChosenListener(OnTileColorHasBeenChosenListener colorChosenListener) {
        this.colorChosenListener = colorChosenListener;
    }


    public void setTileColor(TileColor tileColor) {
        this.tileColor = tileColor;
    }

    private TileColor tileColor;

    @Override
    protected void updateHolder(VHBase viewHolder) {
        VHListItemColorList holder = ((VHListItemColorList) viewHolder);
        if (holder != null) {
            bindColorChosenListener(holder);
            // The content parameter is cast to a raw List with no check: a non-List parameter
            // throws ClassCastException here, and null is passed through as is.
            holder.setColors((List) getContent().getParameter());
            // With no tile color set, setSelectedIndex is not called, so the holder keeps its
            // current selection.
            if (tileColor != null) {
                holder.setSelectedIndex(tileColor.getIndex());
            }
        }
    }

    private void bindColorChosenListener(VHListItemColorList holder) {
        if (holder != null) {
            holder.setColorChosenListener(colorChosenListener);
        }
    }
}
