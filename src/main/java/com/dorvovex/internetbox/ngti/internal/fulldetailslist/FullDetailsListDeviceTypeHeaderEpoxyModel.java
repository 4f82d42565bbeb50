package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import d.c.a.B;

/**
 * Header row showing a device type icon and a text; it sets no listeners, so there is nothing to
 * reset.
 */
public abstract class FullDetailsListDeviceTypeHeaderEpoxyModel extends B<FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> {

    public int iconResId;
    public String text;

    @Override
    public void e(DeviceTypeHeader holder) {

    }

    @Override
    public void a(DeviceTypeHeader holder) {
        holder.detailsImageView.setImageResource(iconResId);
        holder.detailsTextView.setText(text);
    }

    @Override
    public int a() {
        return R.layout.row_full_details_list_device_type_header;
    }

    public static class DeviceTypeHeader extends ButterKnifeEpoxyModel {

        public ImageView detailsImageView;
        public TextView detailsTextView;
    }
}
