/*
 * Draws a non-clickable header row in a device list, with or without a caption. The label is fixed
 * at construction, and null selects the bare form. getView reuses a passed-in view or inflates
 * device_list_header, then either fills and shows the caption or hides it, and isEnabled returns
 * false so the row cannot be selected.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

public class DeviceListSeparator implements BaseListItem {
    private String label;

    /**
     * Creates a separator without a label.
     */
    public DeviceListSeparator() {
        this.label = null;
    }

    /**
     * Creates a separator showing the given label.
     *
     * @param label
     */
    public DeviceListSeparator(String label) {
        this.label = label;
    }

    @Override
    public int getType() {
        return 2;
    }

    public View getView(View recycleView, ViewGroup parentView, Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (recycleView == null) {
            recycleView = inflater
                    .inflate(R.layout.device_list_header, parentView, false);
        }

        TextView tv = (TextView) recycleView.findViewById(R.id.device_list_separator_item_label);
        // Visibility is set on both branches because a recycled view may come from a labelled
        // separator whose caption is still visible; an empty string is still shown, and only null
        // hides the caption.
        if (this.label != null) {
            tv.setText(this.label);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        return recycleView;
    }

    public boolean isEnabled() {
        return false;
    }
}
