/*
 * Device-list row for a wired device: the description puts a label before the IP address and
 * before the MAC address, with a separator string between the two pairs. Everything is joined into
 * one line, and there is no additional line.
 */
package com.dorvovex.internetbox.model.listitems.devices;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.EthernetDevice;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class EthernetDeviceListItem extends DeviceListItem {

    public EthernetDeviceListItem(EthernetDevice device) {
        super(device);
    }

    @Override
    public String getDescription() {
        EthernetDevice device = (EthernetDevice) getDevice();
        return joinDescription(new String[] {
                AppHolder.getString(R.string.device_list_ip_address),
                device.getIpAddress(),
                AppHolder.getString(R.string.device_list_description_separator),
                AppHolder.getString(R.string.device_list_mac_address),
                device.getMacAddress()
        });
    }

    @Override
    public String getAdditionalDescription() {
        // Returns null because a wired device has no additional description line.
        return null;
    }

}
