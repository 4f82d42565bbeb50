/*
 * Lookup table that maps DeviceGigaset.IntrusionMode ordinals to switch case numbers: HOME is 1,
 * AWAY is 2, NIGHT is 3 and CUSTOM is 4. Any constant not listed keeps 0.
 */
package app.ui.listeners;

import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;

/**
 * Ordinal lookup table for switches over DeviceGigaset.IntrusionMode
 */
public class IntrusionModeSwitchMap {
    public static final int[] INTRUSION_MODE = new int[DeviceGigaset.IntrusionMode.values().length];

    static {
        // Each assignment has its own try, so a mode missing at run time leaves only its own slot
        // at 0.
        try {
            INTRUSION_MODE[DeviceGigaset.IntrusionMode.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            INTRUSION_MODE[DeviceGigaset.IntrusionMode.AWAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            INTRUSION_MODE[DeviceGigaset.IntrusionMode.NIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            INTRUSION_MODE[DeviceGigaset.IntrusionMode.CUSTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
