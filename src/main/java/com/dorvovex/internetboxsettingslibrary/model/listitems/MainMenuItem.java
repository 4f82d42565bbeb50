/*
 * Renders a main-menu row with a label and an optional icon, both of which setters can change
 * after construction. getView reuses or inflates main_menu_item and applies the current text and
 * icon each time, so a setter's change appears on the next bind; the row reports type 1 and
 * isEnabled returns true.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

public class MainMenuItem implements BaseListItem {

    protected String text;
    protected Drawable icon;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public MainMenuItem(String text, Drawable icon) {
        this.text = text;
        this.icon = icon;
    }

    public int getType() {
        return 1;
    }

    public View getView(View recycleView, ViewGroup parentView, Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (recycleView == null)
            recycleView = inflater.inflate(R.layout.main_menu_item, parentView, false);

        ImageView iv = (ImageView) recycleView.findViewById(R.id.main_menu_item_icon);
        TextView tv = (TextView) recycleView.findViewById(R.id.main_menu_item_label);

        tv.setText(this.text);
        // A null icon collapses the image with GONE so the label takes its place; the VISIBLE
        // branch restores the image on a recycled row that had been collapsed.
        if (this.icon != null) {
            iv.setImageDrawable(this.icon);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }

        return recycleView;
    }

    public boolean isEnabled() {
        return true;
    }
}
