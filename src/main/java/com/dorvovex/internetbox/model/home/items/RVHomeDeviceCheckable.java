package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

/**
 * Device tile with a check box, used by the device pickers. A disabled tile cannot be toggled;
 * the initiator of a bulb group is shown without a check box.
 */
public class RVHomeDeviceCheckable extends HomeDeviceItem {

    public boolean checked;

    /**
     * Tiles start enabled; pickers with a limit disable the unchecked ones once it is reached.
     */
    public boolean enabled = true;

    public boolean initiator;

    public RVHomeDeviceCheckable(Device device) {
        super(device);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isInitiator() {
        return initiator;
    }

    public void setInitiator(boolean initiator) {
        this.initiator = initiator;
    }
}
