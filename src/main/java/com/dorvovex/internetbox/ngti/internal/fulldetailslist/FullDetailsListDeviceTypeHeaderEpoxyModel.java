/*
 * Epoxy header row that shows a device-type icon and a text label, taken from iconResId and text,
 * in its bound holder views.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class FullDetailsListDeviceTypeHeaderEpoxyModel extends EpoxyModelWithHolder<FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> {

    public int iconResId;
    /**
     * A null text shows an empty label.
     */
    public String text;

    /**
     * Nothing to detach: bind sets no listeners, and the next bind overwrites the image and text.
     */
    @Override
    public void unbind(DeviceTypeHeader holder) {

    }

    @Override
    public void bind(DeviceTypeHeader holder) {
        holder.detailsImageView.setImageResource(iconResId);
        holder.detailsTextView.setText(text);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_full_details_list_device_type_header;
    }

    public static class DeviceTypeHeader extends ButterKnifeEpoxyModel {

        public ImageView detailsImageView;
        public TextView detailsTextView;
    }
}
