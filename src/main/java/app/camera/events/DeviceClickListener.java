/*
 * Debounced click listener that sends a tap on an internet box device row to that device holder's
 * click handler, and keeps the holder and its generated view binding as final fields.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHInternetBoxDevice;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHInternetBoxDevice_ViewBinding;

public class DeviceClickListener extends DebouncingOnClickListener {

    final public VHInternetBoxDevice                 device;
    final public VHInternetBoxDevice_ViewBinding     binding;

    public DeviceClickListener( VHInternetBoxDevice_ViewBinding binding, VHInternetBoxDevice event) {
        this.binding = binding;
        this.device  = event;
    }

    @Override
    public void doClick(View view) {
        // doClick runs only for clicks that pass the base class's debounce, so a burst of taps
        // triggers the device handler once.
        device.onDeviceClicked();
    }
}
