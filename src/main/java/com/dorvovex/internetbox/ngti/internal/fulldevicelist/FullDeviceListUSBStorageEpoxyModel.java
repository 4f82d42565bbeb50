/*
 * Epoxy model for a USB storage row that shows total, used and available amounts as ready-made
 * strings plus a progress value. bind copies all four fields into the holder's views every time,
 * so a null string blanks its TextView instead of keeping older text.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class FullDeviceListUSBStorageEpoxyModel extends EpoxyModelWithHolder<FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> {

    public String total;

    public String used;

    public String available;

    /**
     * Passed straight to ProgressBar.setProgress, which clamps it to the bar's range.
     */
    public int progress;


    @Override
    public void bind(UsbStorageBody holder) {
        holder.totalView.setText(total);
        holder.usedView.setText(used);
        holder.availableView.setText(available);
        holder.progressView.setProgress(progress);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_full_device_list_usb_storage;
    }

    public static class UsbStorageBody extends ButterKnifeEpoxyModel {

        public TextView totalView;

        public TextView usedView;

        public TextView availableView;

        public ProgressBar progressView;
    }

}
