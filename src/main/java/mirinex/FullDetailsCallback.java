package mirinex;

import app.device.icons.DeviceTypeIcon;

/**
 * Receives the device type icon that was chosen from the list.
 */
public interface FullDetailsCallback {

    void onIconSelected(DeviceTypeIcon icon);
}
