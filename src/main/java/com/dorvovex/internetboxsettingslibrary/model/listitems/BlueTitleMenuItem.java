/*
 * Renders a text-only menu row whose title can be changed after construction and whose bottom
 * divider is shown or removed per item. getView reuses the given view when there is one, otherwise
 * inflates blue_title_menu_item, then writes the text and divider visibility on every call so a
 * recycled row keeps none of another item's state.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

public class BlueTitleMenuItem implements BaseListItem {

    protected String text;
    protected boolean showDivider;

    public BlueTitleMenuItem(String text, boolean showDivider) {
        this.text = text;
        this.showDivider = showDivider;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public int getType() {
        return 1;
    }

    public View getView(View recycleView, ViewGroup parentView, Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (recycleView == null)
            recycleView = inflater.inflate(R.layout.blue_title_menu_item, parentView, false);

        TextView textView = (TextView) recycleView.findViewById(R.id.item_label);
        textView.setText(this.text);

        View v = recycleView.findViewById(R.id.list_item_divider);
        // GONE rather than INVISIBLE, so a hidden divider takes up no space in the row.
        v.setVisibility(this.showDivider ? View.VISIBLE : View.GONE);
        return recycleView;
    }

    public boolean isEnabled() {
        return true;
    }
}
