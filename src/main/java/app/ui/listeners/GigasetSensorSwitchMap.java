/*
 * Two lookup tables, one for SensorEventAction and one for SensorEvent, that map
 * DeviceGigasetSensor enum ordinals to switch case numbers. Both are filled once in the static
 * initialiser. A constant that is not listed keeps the default 0, so it matches no numbered case.
 * Each assignment is guarded separately, so one missing constant does not stop the others from
 * being filled.
 */
package app.ui.listeners;

import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;

/**
 * Ordinal lookup tables for switches over the sensor event enums of DeviceGigasetSensor
 */
public class GigasetSensorSwitchMap {
    public static final int[] SENSOR_EVENT_ACTION = new int[DeviceGigasetSensor.SensorEventAction.values().length];
    /**
     * This table is final but is created inside the static block, after the action table has been
     * filled, so that block must assign it exactly once.
     */
    public static final int[] SENSOR_EVENT;

    static {
        try {
            SENSOR_EVENT_ACTION[DeviceGigasetSensor.SensorEventAction.IGNORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_EVENT_ACTION[DeviceGigasetSensor.SensorEventAction.TRIGGER_INTRUSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_EVENT_ACTION[DeviceGigasetSensor.SensorEventAction.UNSUPPORTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SENSOR_EVENT = new int[DeviceGigasetSensor.SensorEvent.values().length];
        try {
            // For example, if FORCED_ENTRY has ordinal 0, then SENSOR_EVENT[0] becomes 1 and the
            // other slots are untouched.
            SENSOR_EVENT[DeviceGigasetSensor.SensorEvent.FORCED_ENTRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_EVENT[DeviceGigasetSensor.SensorEvent.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_EVENT[DeviceGigasetSensor.SensorEvent.TILT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_EVENT[DeviceGigasetSensor.SensorEvent.MOVEMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
