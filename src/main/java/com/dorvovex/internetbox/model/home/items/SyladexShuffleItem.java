package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

/**
 * Syladex list row of type Shuffle that holds the device.
 */
public class SyladexShuffleItem extends AbstractSyladexItem {

    public DeviceSyladex device;

    public SyladexShuffleItem(DeviceSyladex device) {
        super(SyladexViewType.Shuffle);
        this.device = device;
    }

    public DeviceSyladex getDevice() {
        return device;
    }
}
