/*
 * Callback for device tile clicks, opener clicks and content height changes.
 */
package app.home.device.callbacks;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

public interface DeviceTileListener {

    void onDeviceClicked(Device device);
    void onOpenerCliced();
    void onContentHeightAdjusted();
}
