/*
 * View types of the device list; rows report them by ordinal, so reordering these changes their
 * numbers.
 */
package com.dorvovex.internetbox.model.listitems.devices;

public enum InternetBoxDeviceViewType {
    Header,
    Device
}
