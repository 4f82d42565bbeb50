/*
 * Represents one selectable icon in a grid, holding two drawable resource IDs, a caption and a
 * selected flag. getView shows the active icon on the selected_icon background when selected, and
 * the inactive icon on a transparent background otherwise. setSelected only stores the flag and
 * refreshes no view, so a change in selection shows up on the next getView call.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

public class IconGridItem implements BaseListItem {

    private int activeIconID;
    private int inactiveIconID;
    private String iconName;
    private boolean selected;

    public IconGridItem(int activeIconID, int inactiveIconID, String iconName, boolean selected) {
        this.activeIconID = activeIconID;
        this.inactiveIconID = inactiveIconID;
        this.iconName = iconName;
        this.selected = selected;
    }

    @SuppressWarnings("unused")
    public IconGridItem(int activeIconID, int inactiveIconID, String iconName) {
        this.activeIconID = activeIconID;
        this.inactiveIconID = inactiveIconID;
        this.iconName = iconName;
    }

    @Override
    public View getView(View recycleView, ViewGroup parentView,
                        Context context) {
        if (recycleView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            recycleView = inflater.inflate(
                    R.layout.icon_grid_item, parentView, false);
        }
        ImageView iv = (ImageView) recycleView.findViewById(R.id.icon_drawable);

        // Both the image and the background are set in each branch because a recycled cell may
        // carry the other state; for example, a view last used for a selected icon would otherwise
        // keep the selected_icon background.
        if (selected) {
            iv.setImageResource(activeIconID);
            recycleView.setBackgroundResource(R.drawable.selected_icon);
        } else {
            iv.setImageResource(inactiveIconID);
            recycleView.setBackgroundResource(android.R.color.transparent);
        }

        TextView tv = (TextView) recycleView.findViewById(R.id.icon_name);
        tv.setText(iconName);

        return recycleView;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public int getActiveIconID() {
        return activeIconID;
    }

    @SuppressWarnings("unused")
    public int getInactiveIconID() {
        return inactiveIconID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
