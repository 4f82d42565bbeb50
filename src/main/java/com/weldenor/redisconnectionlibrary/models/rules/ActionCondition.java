/*
 * Groups string constants for rule conditions into three nested interfaces: event names a device
 * fires, measured state names, and numeric comparison names. The class has no members of its own
 * and serves only as a namespace.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

public class ActionCondition {
    public interface Name {
        String MOVEMENT = "motiondetected";
        String BUTTON_CONDITION_TAP = "action_single";
        String BUTTON_CONDITION_DOUBLE_TAP = "action_double";
        String BUTTON_CONDITION_HOLD = "action_long";
        String BUTTON_CONDITION_TOUCH = "action_touch";
        String GIGASET_INTRUSION_DETECTED = "SECURITY.INTRUSION.DETECTED";

    }

    public interface State {
        String TEMPERATURE = "temperature";
        String HUMIDITY = "humidity";
        String LIGHT = "light";
        String AIR_PRESSURE = "pressure";
        String CO2 = "co2";
        String NOISE = "noise";
        String BRIGHTNESS = "illumination";
    }

    public interface Comparison {
        String NUM_LOWER = "NumLower";
        String NUM_GREATER = "NumGreater";
    }
}
