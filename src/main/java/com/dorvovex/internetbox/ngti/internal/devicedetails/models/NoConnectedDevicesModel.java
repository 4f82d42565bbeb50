/*
 * Shows a fixed text row. The model has no fields, so every bind sets the same string resource
 * through setTextResource on the holder's single text view.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class NoConnectedDevicesModel extends EpoxyModelWithHolder<NoConnectedDevicesModel.NoConnectedDevicesHolder> {
    @Override
    public void bind(NoConnectedDevicesHolder holder) {
        holder.setTextResource(R.string.topologyNodeDetailsNoConnectedDevices);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_device_details_no_devices;
    }

    public static class NoConnectedDevicesHolder extends ButterKnifeEpoxyModel {
        public TextView textView;

        public void setTextResource(int resId) {
            textView.setText(resId);
        }
    }
}
