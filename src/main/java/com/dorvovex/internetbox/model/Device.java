/*
 * Common interface for listed devices: each reports its kind, name and icon id.
 */
package com.dorvovex.internetbox.model;

public interface Device {
    enum DeviceType {
        ETHERNET, USB, TELEPHONE, INTERNET_BOX
    }

    DeviceType getType();

    String getName();

    int getIconID();

}
