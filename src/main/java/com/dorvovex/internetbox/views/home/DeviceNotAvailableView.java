/*
 * Device view with no content to update, shown through a BaseRequiredView; isRequired decides from
 * the device's online flag whether it is needed, and updateView ignores messages.
 */
package com.dorvovex.internetbox.views.home;

import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;

public class DeviceNotAvailableView extends BaseControlDeviceView {

    public DeviceNotAvailableView(String deviceIID, DeviceViewContainer viewContainer) {
        super(deviceIID, viewContainer);
    }

    public static BaseRequiredView newRequiredView(String deviceIID, DeviceViewContainer viewContainer) {
        // Passes the device id and container straight through to the constructor before wrapping.
        return new BaseRequiredView(new DeviceNotAvailableView( deviceIID, viewContainer));
    }

    // shown only while the device is offline
    @Override
    protected boolean isRequired() {
        return !device.isOnline();
    }

    @Override
    public void updateView(String message) {}

    @Override
    protected int getLayoutId() {
        return 2131624391;
    }
}
