/*
 * Lookup table from a DeviceType ordinal to a case number, 1 to 10 in the order listed and filled
 * once when the class loads. Types not listed read 0.
 */
package app.transition;

import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

/**
 * Switch lookup table for {@link DeviceType} values.
 */
public class DeviceTypeMap {

    /**
     * The array is sized by values().length, so every DeviceType ordinal is a valid index.
     */
    public static final int[] DEVICE_TYPE = new int[DeviceType.values().length];

    static {
        // A NoSuchFieldError for a constant missing at run time is caught so that the remaining
        // entries are still assigned.
        try {
            DEVICE_TYPE[DeviceType.SWITCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_TYPE[DeviceType.BUTTON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_TYPE[DeviceType.MYSTROM_BULB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_TYPE[DeviceType.HUE_BULB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_TYPE[DeviceType.IKEA_BULB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_TYPE[DeviceType.SYLADEX.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_TYPE[DeviceType.DORDATIX.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_TYPE[DeviceType.GIGASET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_TYPE[DeviceType.VOICE_ASSISTANT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // MOTION_SENSOR gets 10, the highest case, while a DeviceType with no entry here, or whose
        // constant was missing at load, reads 0.
        try {
            DEVICE_TYPE[DeviceType.MOTION_SENSOR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
