/*
 * Device-list row for a handset: the description joins the internal number and the telephone
 * number, each after its label, and there is no additional line. The raw names of the two FXS
 * ports are replaced with a localized port label.
 */
package com.dorvovex.internetbox.model.listitems.devices;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Handset;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class TelephoneDeviceListItem extends DeviceListItem {

    public TelephoneDeviceListItem(Handset device) {
        super(device);
    }

    @Override
    public String getDescription() {
        Handset device = (Handset) getDevice();
        return joinDescription(new String[] {
            AppHolder.getString(R.string.device_list_internal_number),
            device.getDirectoryNumber(),
            AppHolder.getString(R.string.device_list_description_separator),
            AppHolder.getString(R.string.device_list_telephone_number),
            device.getTelephoneNumber()
        });
    }

    @Override
    public String getAdditionalDescription() {
        return null;
    }

    @Override
    public String getName() {
        String deviceName = super.getName();
        
        // Only the exact names "FXS1" and "FXS2" are rewritten, to the telephone-port text plus "
        // 1" or " 2"; any other name is returned as the device gives it.
        if(deviceName.equals("FXS1")) {
            deviceName = AppHolder.getString(R.string.TelephonePort)+" 1";
        } else if(deviceName.equals("FXS2")) {
            deviceName = AppHolder.getString(R.string.TelephonePort)+" 2";
        }

        return deviceName;
    }

}
