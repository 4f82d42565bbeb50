/*
 * Holds a device's id, name, color set id and icon resource id; Lombok's @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.dorvovex.internetbox.model.listitems;

import lombok.Data;

@Data
public class DeviceInfo {
    public String deviceId;
    public String deviceName;
    public int colorSetId;
    public int iconResId;
}
