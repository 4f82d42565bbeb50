/*
 * Draws a non-clickable section header in one of two sizes, with an optional caption. The size
 * flag picks between the list_separator_header and list_separator_item layouts, and a null label
 * hides the caption; the no-argument constructor gives the large form with no caption.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

public class ListSeparatorItem implements BaseListItem {
    private String label;
    private boolean bigText;

    /**
     * Creates a large separator without a label.
     */
    public ListSeparatorItem() {
        this.label = null;
        this.bigText = true;
    }

    /**
     * Creates a separator showing the given label.
     *
     * @param label
     */
    public ListSeparatorItem(String label, boolean bigText) {
        this.label = label;
        this.bigText = bigText;
    }

    @Override
    public int getType() {
        return 2;
    }

    public View getView(View recycleView, ViewGroup parentView, Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call, with the layout chosen by bigText; the passed
        // recycleView is replaced rather than reused, so a row of the other size never shows up
        // here.
        if (bigText) {
            recycleView = inflater.inflate(R.layout.list_separator_header, parentView, false);
        } else {
            recycleView = inflater.inflate(R.layout.list_separator_item, parentView, false);
        }

        TextView tv = (TextView) recycleView.findViewById(R.id.device_list_separator_item_label);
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
