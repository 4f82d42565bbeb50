package app.home.device.callbacks;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

/**
 * Callback for all home devices tile click.
 * Everyone who wants to react to a device click, should listen for this interface.
 */
public interface DeviceClickListener {

    /**
     * Called when a tile is clicked.
     * @param device the device attached to the tile.
     */
    void onDeviceClicked(Device device);

    /**
     * @param device the device attached to the tile.
     */
    void onDeviceTouched(Device device);

}
