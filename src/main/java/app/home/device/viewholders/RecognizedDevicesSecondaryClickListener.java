/*
 * Second debounced click handler for VHRecognizedDevices. Like RecognizedDevicesClickListener, it
 * calls the same onClick, so either bound view triggers the same action.
 */
package app.home.device.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.grids.viewholders.VHRecognizedDevices;
import com.dorvovex.internetbox.views.grids.viewholders.VHRecognizedDevices_ViewBinding;

public class RecognizedDevicesSecondaryClickListener extends DebouncingOnClickListener {

    public final VHRecognizedDevices_ViewBinding binding;
    public final VHRecognizedDevices devices;

    public RecognizedDevicesSecondaryClickListener(VHRecognizedDevices_ViewBinding binding, VHRecognizedDevices devices) {
        super();
        this.binding = binding;
        this.devices = devices;
    }

    /**
     * Taps swallowed by the debounce never reach devices.onClick.
     */
    @Override
    public void doClick(View v) {
        devices.onClick();
    }

}
