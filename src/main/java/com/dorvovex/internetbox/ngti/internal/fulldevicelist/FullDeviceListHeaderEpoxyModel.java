/*
 * Epoxy model for a section header row. It inflates the header layout, and on bind it puts the
 * title string into the TextView that the matching view binding assigned to the holder.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.widget.TextView;

import com.dorvovex.internetbox.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.devicedetails.rows.ButterKnifeEpoxyModel;

public abstract class FullDeviceListHeaderEpoxyModel extends EpoxyModelWithHolder<FullDeviceListHeaderEpoxyModel.FullDeviceHeader> {

    public String title;

    @Override
    public void bind(FullDeviceHeader holder) {
        holder.headerTitleView.setText(title);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_full_device_list_header;
    }

    public static class FullDeviceHeader extends ButterKnifeEpoxyModel {
        public TextView headerTitleView;
    }

}
