/*
 * Base row for one device in the device list. It holds the device, takes one column and reports
 * the Device view type. It leaves the main and additional description texts to subclasses, which
 * build them with joinDescription.
 */
package com.dorvovex.internetbox.model.listitems.devices;

import android.text.TextUtils;

import com.dorvovex.internetbox.model.Device;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public abstract class DeviceListItem extends AbstractRecyclerItem {

    public static final String DEVICE_LIST_DESCRIPTION_DELIMITER = " ";
    public Device device;


    public DeviceListItem(Device device) {
        this.device = device;
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }

    @Override
    public int getViewType() {
        return InternetBoxDeviceViewType.Device.ordinal();
    }

    public Device getDevice() {
        return device;
    }

    public String getName() {
        return device.getName();
    }

    public abstract String getDescription();

    public abstract String getAdditionalDescription();

    /**
     * Joins the parts with single spaces and trims the result, so an empty first or last part
     * leaves no stray space at the ends.
     */
    public String joinDescription(String[] items) {
        return TextUtils.join(DEVICE_LIST_DESCRIPTION_DELIMITER, items).trim();
    }

}
