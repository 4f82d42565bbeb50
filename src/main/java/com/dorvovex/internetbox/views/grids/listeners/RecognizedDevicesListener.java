/*
 * Callbacks for an opener tap, a device tap and a change in content height.
 */
package com.dorvovex.internetbox.views.grids.listeners;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

public interface RecognizedDevicesListener {
    void onOpenerCliced();

    void onDeviceClicked(Device device);

    void onContentHeightAdjusted();
}
