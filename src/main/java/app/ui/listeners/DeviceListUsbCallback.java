/*
 * Appends the USB devices from a response to the device list screen. getUsbDeviceList supplies the
 * devices, and buildDeviceItems turns them into items headed by the USB separator string. These
 * are added to the end of items, and the adapter is notified to redraw.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceListActivity;
import com.dorvovex.internetbox.http.responses.USBDevicesResponse;

import app.json.ErrorConsumer;

/**
 * Update usb devices in list
 */
public class DeviceListUsbCallback extends ErrorConsumer<USBDevicesResponse> {

    public final DeviceListActivity deviceListActivity;

    public DeviceListUsbCallback(DeviceListActivity deviceListActivity) {
        this.deviceListActivity = deviceListActivity;
    }

    @Override
    public void onSuccess(USBDevicesResponse devicesResponse) {
        deviceListActivity.items.addAll(deviceListActivity.buildDeviceItems(devicesResponse.getUsbDeviceList(), R.string.device_list_usb_separator));
        deviceListActivity.adapter.notifyDataSetChanged();
    }
}
