/*
 * Describes the box itself as a Device: fixed type and icon, a display name and address strings
 * that start empty.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import lombok.Data;

@Data
public class InternetBoxDevice implements Device {
    /**
     * Resolved from a string resource when each instance is created, so AppHolder must already be
     * able to provide strings.
     */
    public String name = AppHolder.getString(R.string.InternetBoxData);

    public String localIP = "";
    public String apIP = "";
    public String macAddress = "";
    public String externalIP = "";

    @Override
    public DeviceType getType() {
        return DeviceType.INTERNET_BOX;
    }

    @Override
    public int getIconID() {
        return R.drawable.icon_dorvovex_006_modemwlan;
    }
}
