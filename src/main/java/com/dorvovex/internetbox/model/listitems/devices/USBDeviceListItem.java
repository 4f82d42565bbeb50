/*
 * Device-list row for a USB device. A supported device is described by its total and free space,
 * each formatted with a unit and placed into a format string in that order. An unsupported device
 * gets a fixed text instead.
 */
package com.dorvovex.internetbox.model.listitems.devices;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.USBDevice;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.MediaUtils;

public class USBDeviceListItem extends DeviceListItem {

    public USBDeviceListItem(USBDevice device) {
        super(device);
    }

    @Override
    public String getDescription() {
        USBDevice usbDevice = (USBDevice) getDevice();
        if (usbDevice.isSupported()) {
            String freeSpace = getSpaceWithUnit(usbDevice.getFreeSpace());
            String totalSpace = getSpaceWithUnit(usbDevice.getTotalSpace());

            return String.format(AppHolder.getString(R.string.device_list_usb_device_description), totalSpace, freeSpace);
        } else {
            return AppHolder.getString(R.string.device_list_usb_device_unsupported);
        }
    }

    /**
     * Both sizes pass through the same formatter, so total and free space use the same unit rules.
     */
    private String getSpaceWithUnit(double total) {
        return MediaUtils.formatSize(total);
    }

    @Override
    public String getAdditionalDescription() {
        return null;
    }

}
