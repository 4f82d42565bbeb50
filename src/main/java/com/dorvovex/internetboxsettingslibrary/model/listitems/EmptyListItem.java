/*
 * Supplies a static, non-selectable filler row from the empty_list_item layout. getView returns
 * the passed view unchanged when one is given and inflates only otherwise, since the row carries
 * no per-item data to bind; it reports type 0.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

public class EmptyListItem implements BaseListItem {

    @Override
    public View getView(View recycleView, ViewGroup parentView, Context context) {
        if (recycleView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            recycleView = inflater.inflate(R.layout.empty_list_item, parentView, false);
        }

        return recycleView;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
