/*
 * Shows one labelled detail as a title and a text line. bind copies both strings into the holder
 * views every time, so a null value clears whatever a recycled row showed before.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class DeviceInfoModel extends EpoxyModelWithHolder<DeviceInfoModel.DeviceInfoHolder> {
    public String title;

    public String text;

    @Override
    public void bind(DeviceInfoHolder holder) {
        holder.detailsTitleView.setText(title);
        holder.detailsTextView.setText(text);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_device_details_info;
    }

    public static class DeviceInfoHolder extends ButterKnifeEpoxyModel {
        public TextView detailsTitleView;
        public TextView detailsTextView;
    }
}
