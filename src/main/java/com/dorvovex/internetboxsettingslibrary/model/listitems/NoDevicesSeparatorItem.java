/*
 * Supplies a fixed, non-selectable placeholder row from the no_devices_list_item layout. It reuses
 * a passed-in view when there is one, since the row binds no data, and it reports type 3, the same
 * number as ListItemWithToggle.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

public class NoDevicesSeparatorItem implements BaseListItem {

    public View getView(View recycleView, ViewGroup parentView, Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (recycleView == null) {
            recycleView = inflater.inflate(R.layout.no_devices_list_item, parentView, false);
        }

        return recycleView;
    }

    public int getType() {
        return 3;
    }

    public boolean isEnabled() {
        return false;
    }

}
