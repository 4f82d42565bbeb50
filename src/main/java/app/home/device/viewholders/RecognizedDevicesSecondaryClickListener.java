package app.home.device.viewholders;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.grids.viewholders.VHRecognizedDevices;
import com.dorvovex.internetbox.views.grids.viewholders.VHRecognizedDevices_ViewBinding;

/**
 * Has the same target as RecognizedDevicesClickListener, so both views call onClick().
 */
public class RecognizedDevicesSecondaryClickListener extends b_2 {

    public final VHRecognizedDevices_ViewBinding binding;
    public final VHRecognizedDevices devices;

    public RecognizedDevicesSecondaryClickListener(VHRecognizedDevices_ViewBinding binding, VHRecognizedDevices devices) {
        super();
        this.binding = binding;
        this.devices = devices;
    }

    @Override
    public void a(View v) {
        devices.onClick();
    }

}
