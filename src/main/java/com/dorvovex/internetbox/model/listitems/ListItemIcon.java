package com.dorvovex.internetbox.model.listitems;

import app.callbacks.IntSelectionCallback;
import app.home.listitem.ListItem;
import lombok.Getter;
import lombok.Setter;

/**
 * A list item model that represents a selectable icon.
 */
@Getter
public class ListItemIcon extends ListItem {

    /**
     * The ID of the icon to display.
     */
    @Setter
    public Integer iconResId;

    /**
     * The name of the icon that is displayed.
     */
    public String iconName;

    public int position;

    @Setter
    public boolean isSelected;

    /**
     * Callback on when the item is clicked.
     */
    public IntSelectionCallback iconClickListener;

    /**
     * iconResId is not set here, so it stays null until setIconResId is called.
     */
    public ListItemIcon(int position, String iconName, boolean isSelected, IntSelectionCallback iconClickListener) {
        this.position = position;
        this.iconName = iconName;
        this.isSelected = isSelected;
        this.iconClickListener = iconClickListener;
    }

}
