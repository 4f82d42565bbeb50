/*
 * Shows a fixed row for the case with no devices. The row_device_details_no_devices layout is
 * used, and bind writes the device_details_no_devices string into its text view. The model has no
 * fields, so every instance binds the same way.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

public abstract class NoConnectedDevicesModel extends EpoxyModelWithHolder<NoConnectedDevicesModel.NoConnectedDevicesHolder> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_no_devices;
    }

    @Override
    public void bind(NoConnectedDevicesHolder holder) {
        holder.setText(R.string.device_details_no_devices);
    }

    static class NoConnectedDevicesHolder extends BaseEpoxyHolder {
        @BindView(R.id.device_details_no_devices_text)
        TextView textView;

        /**
         * Takes a string resource id, not literal text, and needs textView to have been filled by
         * its view binding first.
         */
        void setText(int text) {
            textView.setText(text);
        }
    }
}
