/*
 * Device tile that adds no state or behaviour, keeping the Device view type and one-column span of
 * HomeDeviceItem.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

public class HomeDeviceSyladexItem extends HomeDeviceItem {

    public HomeDeviceSyladexItem(Device device) {
        this(device, null);
    }

    public HomeDeviceSyladexItem(Device device, String analyticsInfo) {
        super(device, analyticsInfo);
    }
}
