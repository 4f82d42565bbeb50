package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;

/**
 * Represents a response to a USB devices request and allows accessing the USB device states.
 */
public interface USBDevicesResponse {
    /**
     * USB device state.
     */
    enum USBState {
        /** DEVICES_PRESENT: indicate existing USB devices, as determined by  USBDevicesResponse */
        DEVICES_PRESENT,
        /** DEVICES_EMPTY: an empty device list should be indicated to the customer */
        DEVICES_EMPTY,
        /** APPLICATION_SWITCH_OFF: the USB port switch is set to off */
        APPLICATION_SWITCH_OFF,
        /** APPLICATION_SWITCH_ON: the USB port switch is set to on */
        APPLICATION_SWITCH_ON,
        /** APPLICATION_SWITCH_ERROR: error retrieving device switch */
        APPLICATION_SWITCH_ERROR,
        /** USB_ERROR: general USB error */
        USB_ERROR
    }

    /**
     * Determine the USB device state.
     *
     * @return {@link USBState#DEVICES_PRESENT} if there are connected USB devices listed in the response,
     * {@link USBState#DEVICES_EMPTY} if there are none
     */
    USBState getUsbState();

    /**
     * Return associated device list.
     * @return list of devices
     */
    List<NHUSBDevice> getDevices();
}
