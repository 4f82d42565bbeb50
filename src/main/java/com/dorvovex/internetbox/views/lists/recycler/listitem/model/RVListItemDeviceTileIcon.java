/*
 * Holds the icon, tile color, device name and highlight flag for a device tile preview row, and
 * writes them to a VHDeviceTileIcon on bind. Only setDeviceName asks the list to refresh the item;
 * the other setters wait for the next bind.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHDeviceTileIcon;
import com.dorvovex.internetbox.views.tiles.Icon;
import com.dorvovex.internetbox.views.tiles.TileColor;

public class RVListItemDeviceTileIcon extends BaseRecyclerViewItem {


    private Icon icon;
    private String deviceName;
    private TileColor tileColor;

    public RVListItemDeviceTileIcon(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_DEVICE_TILE_ICON;
    }

    public void setTileColor(TileColor tileColor) {
        this.tileColor = tileColor;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    private boolean highlighted;

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    protected void updateHolder(VHBase viewHolder) {
        VHDeviceTileIcon holder = ((VHDeviceTileIcon) viewHolder);
        if (holder != null) {
            // A null icon is skipped, leaving the holder's current icon. Tile color, name and
            // highlight are always passed, even when null or false.
            if (icon != null) {
                holder.setIcon(icon);
            }
            holder.setTileColor(tileColor);
            holder.setDeviceName(deviceName);
            holder.setHighlighted(highlighted);
        }


    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        // Rebinds immediately, so the new name reaches a row that is already shown.
        refreshItemOnList();
    }
}
