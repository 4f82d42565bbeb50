/*
 * Epoxy model for the full device list row shown when there are no USB devices; it inflates
 * row_full_device_list_empty and, on each bind, writes text into the holder's header title.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.ui.text.StringUtils2;
import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class FullDeviceListUSBEmptyEpoxyModel extends EpoxyModelWithHolder<FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> {

    public String text;


    @Override
    public void bind(FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody holder) {
        // A null or empty text leaves the title view as it is, which may be the layout default or
        // text from an earlier bind of the same view.
        if (!StringUtils2.isNullOrEmpty(text)) {
            holder.headerTitleView.setText(text);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_full_device_list_empty;
    }

    public static class UsbEmptyDeviceBody extends ButterKnifeEpoxyModel {

        public TextView headerTitleView;

    }
}
