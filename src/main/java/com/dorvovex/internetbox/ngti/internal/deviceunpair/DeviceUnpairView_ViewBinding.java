/*
 * Wires DeviceUnpairView's two buttons, unpair and LED behaviour, to click listener objects built
 * from this binding and the target. It keeps both views so unbind can detach them. Each lookup
 * throws when the inflated layout lacks the id, and the string passed names the target method for
 * that error message.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

import app.box.setup.wlan.internal.deviceunpair.DeviceLedClickListener;
import app.box.setup.wlan.internal.deviceunpair.DeviceUnpairClickListener;

public class DeviceUnpairView_ViewBinding extends BaseView_ViewBinding {
    public DeviceUnpairView target;

    public View unpairButton;
    public View ledBehaviourButton;

    public DeviceUnpairView_ViewBinding(DeviceUnpairView target, View source) {
        super(target, source);

        this.target = target;
        View view;

        view = Utils.findRequiredView(source, R.id.device_details_unpair_button, "method 'onUnpairClicked'");
        unpairButton = view;
        view.setOnClickListener(new DeviceUnpairClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.device_details_ledbehaviour_button, "method 'onLedBehaviourClicked'");
        ledBehaviourButton = view;
        view.setOnClickListener(new DeviceLedClickListener(this, target));

    }

    @Override
    public void unbind() {
        DeviceUnpairView target = this.target;
        // A second unbind throws; otherwise the listeners are removed before the references are
        // dropped, and then the base binding is unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        unpairButton.setOnClickListener(null);
        unpairButton = null;

        ledBehaviourButton.setOnClickListener(null);
        ledBehaviourButton = null;


        super.unbind();
    }
}
