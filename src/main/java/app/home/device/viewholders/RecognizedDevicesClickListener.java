/*
 * Debounced click handler that calls onClick on the recognized-devices view holder for each
 * accepted click.
 */
package app.home.device.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.grids.viewholders.VHRecognizedDevices;
import com.dorvovex.internetbox.views.grids.viewholders.VHRecognizedDevices_ViewBinding;

public class RecognizedDevicesClickListener extends DebouncingOnClickListener {

    public final VHRecognizedDevices_ViewBinding binding;
    public final VHRecognizedDevices devices;

    public RecognizedDevicesClickListener(VHRecognizedDevices_ViewBinding binding, VHRecognizedDevices devices) {
        super();
        this.binding = binding;
        this.devices = devices;
    }

    /**
     * A burst of taps before the main thread re-enables the listener reaches devices.onClick once.
     */
    @Override
    public void doClick(View v) {
        devices.onClick();
    }

}
