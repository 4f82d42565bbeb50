/*
 * Binds a device tile showing an icon, a colour, a name and a lock marker, with selected deciding
 * whether the lock shows. Only setLabel redraws the row; the other setters take effect on the next
 * bind.
 */
package app.home.listitem;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHDeviceTileIcon;

import app.ui.palette.DeviceIconType;
import app.ui.palette.ThemeColor;
import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;
import app.camera.events.ListItemViewHolder;

public class DeviceTileIconItem extends ListItem {

    public DeviceIconType iconSource;
    public boolean selected;
    public ThemeColor deviceColor;
    public String label;

    public DeviceTileIconItem(ListItemContent content) {
        super(content);
        this.viewType = HomeListItemType.LIST_ITEM_DEVICE_TILE_ICON;
    }

    public void setDeviceColor(ThemeColor color) {
        this.deviceColor = color;
    }

    @Override
    public void updateHolder(ListItemViewHolder holder) {
        VHDeviceTileIcon holderTileIcon = ((VHDeviceTileIcon) holder);
        if (holderTileIcon != null) {
            // A null icon skips the icon call, while the colour and the name are passed even when
            // null.
            if (iconSource != null) {
                holderTileIcon.bindIconState(iconSource);
            }
            holderTileIcon.bindColorSet(deviceColor);
            holderTileIcon.setDeviceName(label);
            holderTileIcon.setLockVisible(selected);
        }
    }

    public void setIconSource(DeviceIconType iconSource) {
        this.iconSource = iconSource;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLabel(String label) {
        this.label = label;
        refreshItemOnList();
    }
}
