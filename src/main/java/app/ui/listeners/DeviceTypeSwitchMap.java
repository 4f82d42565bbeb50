/*
 * Lookup table that maps each Device.DeviceType ordinal to a switch case number: ETHERNET is 1,
 * USB is 2 and TELEPHONE is 3. Any other constant keeps 0.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.model.Device;

/**
 * Ordinal lookup table for switches over Device.DeviceType
 */
public class DeviceTypeSwitchMap {
    public static final int[] DEVICE_TYPE = new int[Device.DeviceType.values().length];

    static {
        // A NoSuchFieldError is swallowed, so a constant missing at run time leaves its slot at 0
        // without stopping class initialisation.
        try {
            DEVICE_TYPE[Device.DeviceType.ETHERNET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_TYPE[Device.DeviceType.USB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_TYPE[Device.DeviceType.TELEPHONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
