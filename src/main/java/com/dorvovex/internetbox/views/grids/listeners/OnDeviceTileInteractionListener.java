/*
 * Callbacks for tapping a device tile; holding is optional through an empty default.
 */
package com.dorvovex.internetbox.views.grids.listeners;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

public interface OnDeviceTileInteractionListener {
    void onDeviceTileSelected(Device device);
    default void onDeviceTileHeld(Device device){}
}
