/*
 * Contract for USB storage readers, reporting an overall UsbState and the list of attached UsbDisk
 * entries.
 */
package app.api.model;

import java.util.List;

public interface UsbDeviceSource {
    UsbState getState();
    List<UsbDisk> getDevices();

    enum UsbState {
        DEVICES_PRESENT,
        DEVICES_EMPTY,
        APPLICATION_SWITCH_OFF,
        APPLICATION_SWITCH_ON,
        APPLICATION_SWITCH_ERROR,
        USB_ERROR
    }
}
