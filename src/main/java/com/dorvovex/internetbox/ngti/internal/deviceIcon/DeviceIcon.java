package com.dorvovex.internetbox.ngti.internal.deviceIcon;

import java.io.Serializable;

/**
 * A device type name and the drawable that shows it.
 */
public class DeviceIcon implements Serializable {
    private final String name;
    private final int iconResId;

    public DeviceIcon(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }
}
