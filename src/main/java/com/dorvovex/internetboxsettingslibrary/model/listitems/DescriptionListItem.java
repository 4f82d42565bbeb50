/*
 * Shows a title and a body text as one list row from the description_list_item layout, inflating
 * it only when no view is passed in for reuse. Both text views are set on every call, so a reused
 * row shows only this item's strings; the row reports type 4 and is enabled.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

public class DescriptionListItem implements BaseListItem {
    String title;
    String text;

    public DescriptionListItem(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public View getView(View recycleView, ViewGroup parentView, Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (recycleView == null) {
            recycleView = inflater.inflate(R.layout.description_list_item, parentView, false);
        }

        TextView tv = (TextView) recycleView.findViewById(R.id.description_item_title);
        tv.setText(title);

        // tv is reused for the body field; the title has already been written above.
        tv = (TextView) recycleView.findViewById(R.id.description_item_text);
        tv.setText(text);

        return recycleView;
    }

    @Override
    public int getType() {
        return 4;
    }

    public boolean isEnabled() {
        return true;
    }

}
