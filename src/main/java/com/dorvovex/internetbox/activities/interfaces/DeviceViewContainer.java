/*
 * Lets a container be asked to refresh its device view.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface DeviceViewContainer {
    void refreshDeviceView();
}
