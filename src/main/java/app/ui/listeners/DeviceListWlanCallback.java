/*
 * Appends the devices of a response to the device list under the WLAN separator string, then
 * notifies the adapter. Each device callback appends with addAll, so the order of the sections
 * follows the order in which the callbacks run.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceListActivity;
import com.dorvovex.internetbox.http.responses.EthernetDevicesResponse;

import app.json.ErrorConsumer;

/**
 * Update wifi devices in list
 */
public class DeviceListWlanCallback extends ErrorConsumer<EthernetDevicesResponse> {
    public final DeviceListActivity deviceListActivity;

    public DeviceListWlanCallback(DeviceListActivity deviceListActivity) {
        this.deviceListActivity = deviceListActivity;
    }

    @Override
    public void onSuccess(EthernetDevicesResponse devicesResponse) {
        deviceListActivity.items.addAll(deviceListActivity.buildDeviceItems(devicesResponse.getAllDevices(), R.string.device_list_wlan_separator));
        deviceListActivity.adapter.notifyDataSetChanged();
    }
}
