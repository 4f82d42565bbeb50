/*
 * Device-list row for the box itself. The description pairs its local IP with either its external
 * IP or a not-connected text. The additional line shows the AP IP, labelled as central storage,
 * when one is set.
 */
package com.dorvovex.internetbox.model.listitems.devices;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.InternetBoxDevice;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class InternetBoxListItem extends DeviceListItem {

    public InternetBoxListItem(InternetBoxDevice device) {
        super(device);
    }

    @Override
    public String getDescription() {
        InternetBoxDevice device = (InternetBoxDevice) getDevice();
        return joinDescription(new String[] {
                AppHolder.getString(R.string.device_list_ip_address),
                device.getLocalIP(),
                AppHolder.getString(R.string.device_list_description_separator),
                getConnectedToInternet(device)
        });
    }

    private String getConnectedToInternet(InternetBoxDevice device) {
        String externalIpAddress = device.getExternalIP();

        return !TextUtils.isEmpty(externalIpAddress) && !externalIpAddress.equals("0.0.0.0")
                ? AppHolder.getString(R.string.device_list_external_ip_address) + " " + externalIpAddress
                : AppHolder.getString(R.string.NotConnectedToTheInternet);
    }

    @Override
    public String getAdditionalDescription() {
        InternetBoxDevice device = (InternetBoxDevice) getDevice();
        String apip = device.getApIP();
        // An empty AP IP skips the second line and falls through to null.
        if (!apip.isEmpty()) {
            return joinDescription(new String[] {
                    AppHolder.getString(R.string.central_storage_ip),
                    apip
            });
        }
        return null;
    }

}
