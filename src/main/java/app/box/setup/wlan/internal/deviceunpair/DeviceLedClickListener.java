package app.box.setup.wlan.internal.deviceunpair;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView_ViewBinding;

/**
 * Forwards every click to view.onLedBehaviourClicked. The clicked View and the binding are not
 * used.
 */
public class DeviceLedClickListener extends b_2 {
    public final DeviceUnpairView_ViewBinding binding;
    public final DeviceUnpairView view;

    public DeviceLedClickListener(DeviceUnpairView_ViewBinding binding, DeviceUnpairView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void a(View v) {
        view.onLedBehaviourClicked();
    }
}
