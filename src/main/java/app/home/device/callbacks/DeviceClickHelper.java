package app.home.device.callbacks;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

/**
 * Has no state and only a static member.
 */
public final class DeviceClickHelper {

    /**
     * Does nothing with the given listener or device.
     * @param listener the listener for the click
     * @param device the clicked device
     */
    public static void handleDevice(DeviceClickListener listener, Device device) {
    }

}
