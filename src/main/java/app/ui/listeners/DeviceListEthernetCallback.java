/*
 * Appends the ethernet devices from a response to the device list screen. buildDeviceItems turns
 * them into list items under the LAN separator string. The items go after whatever is already in
 * the list, and the adapter is then notified so the list redraws.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceListActivity;
import com.dorvovex.internetbox.http.responses.EthernetDevicesResponse;

import app.json.ErrorConsumer;

/**
 * Update ethernet devices in list
 */
public class DeviceListEthernetCallback extends ErrorConsumer<EthernetDevicesResponse> {
    public final DeviceListActivity deviceListActivity;

    public DeviceListEthernetCallback(DeviceListActivity deviceListActivity) {
        this.deviceListActivity = deviceListActivity;
    }

    @Override
    public void onSuccess(EthernetDevicesResponse devicesResponse) {
        deviceListActivity.items.addAll(deviceListActivity.buildDeviceItems(devicesResponse.getAllDevices(), R.string.device_list_lan_separator));
        deviceListActivity.adapter.notifyDataSetChanged();
    }
}
