/*
 * Describes a USB storage row showing total, used and available as ready-made strings, plus a
 * progress bar value; bind copies all four into the holder's views.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDeviceListUSBStorageEpoxyModel extends EpoxyModelWithHolder<FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> {
    String total;

    String used;

    String available;

    /**
     * Passed unchanged to ProgressBar.setProgress, which clamps it to the bar's range of 0 to max.
     */
    int progress;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_usb_storage;
    }

    @Override
    public void bind(UsbStorageBody holder) {
        // All four values are set each time, so a null string leaves its TextView empty instead of
        // keeping old text.
        holder.totalView.setText(total);
        holder.usedView.setText(used);
        holder.availableView.setText(available);
        holder.progressView.setProgress(progress);
    }

    static class UsbStorageBody extends BaseEpoxyHolder {
        @BindView
        TextView totalView;
        @BindView
        TextView usedView;
        @BindView
        TextView availableView;
        @BindView
        ProgressBar progressView;
    }
}
