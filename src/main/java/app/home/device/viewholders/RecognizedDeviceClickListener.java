/*
 * Forwards a click on a recognized-device tile to the listener registered on VHRecognizedDevices,
 * passing the tile's device.
 */
package app.home.device.viewholders;

import android.view.View;

import com.dorvovex.internetbox.views.grids.viewholders.VHRecognizedDevices;

public class RecognizedDeviceClickListener implements View.OnClickListener {

    public final VHRecognizedDevices recognizedDevices;

    public RecognizedDeviceClickListener(VHRecognizedDevices recognizedDevices) {
        this.recognizedDevices = recognizedDevices;
    }

    @Override
    public void onClick(View v) {
        // When no listener is set, the click is dropped.
        if (VHRecognizedDevices.getListener(recognizedDevices) != null) {
            // The clicked view must be a VHRecognizedDevices.DeviceTile; any other view makes the
            // cast throw ClassCastException.
            VHRecognizedDevices.getListener(recognizedDevices).onDeviceClicked(((VHRecognizedDevices.DeviceTile) v).getDevice());
        }
    }


}
