/*
 * A row showing a list of icons; the icon size, padding and label visibility are kept on the item
 * and passed to the icon-list holder on each bind.
 */
package app.home.listitem;

import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIconList;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;

import java.util.ArrayList;

public class IconListItem extends ListItem {
    public ArrayList<ListItemIcon> icons;
    public int iconSize;
    public int iconPadding;
    public boolean showLabels;

    public IconListItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.LIST_ITEM_ICON_LIST);
    }

    /**
     * Storing icons does not refresh the row, whereas setLayout does.
     */
    public void setIcons(ArrayList<ListItemIcon> icons) {
        this.icons = icons;
    }

    @Override
    public void updateHolder(ListItemViewHolder viewHolder) {
        VHListItemIconList holder = (VHListItemIconList) viewHolder;
        if (holder != null) {
            holder.setItems(icons);
            holder.refreshItems(iconSize, iconPadding, showLabels);
        }
    }

    public void setLayout(int iconSize, int iconPadding, boolean showLabels) {
        this.iconSize = iconSize;
        this.iconPadding = iconPadding;
        this.showLabels = showLabels;
        // Asks the content's container, if there is one, to update the view for this item's id.
        refreshItemOnList();
    }
}
