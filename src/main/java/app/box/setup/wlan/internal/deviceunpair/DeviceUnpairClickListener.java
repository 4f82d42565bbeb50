/*
 * Forwards clicks on a DeviceUnpairView control to its onUnpairClicked handler, holding both the
 * view binding and the view passed in.
 */
package app.box.setup.wlan.internal.deviceunpair;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView_ViewBinding;

public class DeviceUnpairClickListener extends DebouncingOnClickListener {
    public final DeviceUnpairView_ViewBinding binding;
    public final DeviceUnpairView view;

    public DeviceUnpairClickListener(DeviceUnpairView_ViewBinding binding, DeviceUnpairView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        // The base class drops clicks that arrive before it re-enables itself, so those never
        // reach the handler.
        view.onUnpairClicked();
    }
}
