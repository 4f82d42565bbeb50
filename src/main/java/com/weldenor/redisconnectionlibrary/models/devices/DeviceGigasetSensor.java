/*
 * Models a Gigaset sensor device whose state is fed by key/value updates. handleValueChange only
 * acts on a key once the parent class has declined it: intrusion-settings keys go to
 * setSensorActionForEvent, and state keys set positionState and batteryState. The eight action
 * fields form a grid of two intrusion modes (CUSTOM, NIGHT) by four events;
 * setSensorActionForEvent writes that grid and getActionForEvent reads it with the same mode/event
 * mapping. sendIntrusionTrigger works in the other direction by sending a
 * configure_intrusion_trigger command, and the copy constructor used by clone copies all ten
 * declared fields.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.json.JSONException;
import org.json.JSONObject;

@Setter
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class DeviceGigasetSensor extends ActionDevice {

    /**
     * Parsed outcome for one mode/event pair; UNSUPPORTED is the fallback for any incoming value
     * that is neither of the other two names.
     */
    public enum SensorEventAction {
        TRIGGER_INTRUSION,
        IGNORE,
        UNSUPPORTED,
    }

    /**
     * Each constant carries the event part of its intrusion-settings key, e.g. OPEN maps to
     * ELEMENT.REPORT.OPEN, which is also the eventType that sendIntrusionTrigger sends.
     */
    public enum SensorEvent {
        OPEN("ELEMENT.REPORT.OPEN"),
        FORCED_ENTRY("ELEMENT.REPORT.FORCED_ENTRY"),
        TILT("ELEMENT.REPORT.TILT"),
        MOVEMENT("ELEMENT.REPORT.MOVEMENT"),
        ;

        public String redisValue;

        SensorEvent(String redisValue) {
            this.redisValue = redisValue;
        }

        public String getRedisValue() {
            return redisValue;
        }
    }

    public enum SensorType {
        DOOR_SENSOR,
        WINDOW_SENSOR,
        MOTION_SENSOR,
        BUTTON,
        UNIVERSAL_DOOR_WINDOW_SENSOR,
        WATER_SENSOR,
        SMOKE_SENSOR,
        CAMERA,
        SIREN,
    }

    /**
     * Constant names must equal the incoming state:position_state value exactly, because
     * handleValueChange parses it with the case-sensitive valueOf.
     */
    public enum PositionState {
        OPEN,
        CLOSED,
        TILTED,
        UNKNOWN,
        UNSUPPORTED,
    }

    /**
     * Constant names must equal the incoming state:battery value exactly, because
     * handleValueChange parses it with the case-sensitive valueOf.
     */
    public enum BatteryState {
        GREEN,
        YELLOW,
        RED,
        UNKNOWN,
        UNSUPPORTED,
    }

    /**
     * Grid of configured actions, four events per intrusion mode; each field stays null until its
     * settings key arrives, so getActionForEvent can return null.
     */
    public SensorEventAction customModeOpenedEvent;
    public SensorEventAction customModeForcedEntryEvent;
    public SensorEventAction customModeTiltEvent;
    public SensorEventAction customModeMovementEvent;
    public SensorEventAction nightModeOpenedEvent;
    public SensorEventAction nightModeForcedEntryEvent;
    public SensorEventAction nightModeTiltEvent;
    public SensorEventAction nightModeMovementEvent;

    public PositionState positionState;
    public BatteryState batteryState;

    /**
     * Position and battery start as UNSUPPORTED rather than null and keep that value until a state
     * key is received; the action fields are left null.
     */
    public DeviceGigasetSensor(String id) {
        super(id);
        deviceType = DeviceType.GIGASET_SENSOR;
        positionState = PositionState.UNSUPPORTED;
        batteryState = BatteryState.UNSUPPORTED;
    }

    /**
     * Returns true when either the parent or this class handled the key, and false only for keys
     * neither recognises. Observers get the value before the key is matched, so they also hear
     * about keys that end up returning false.
     */
    @Override
    public boolean handleValueChange(String key, String value) {
        if (!super.handleValueChange(key, value)) {
            notifyObservers(value);
            try {
                // Settings keys follow meta:intrusion:settings:<MODE>:<event value>, and each of
                // the eight exact strings selects one cell of the grid.
                switch (key) {
                    case "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.OPEN":
                        setSensorActionForEvent(value, SensorEvent.OPEN, DeviceGigaset.IntrusionMode.CUSTOM);
                        break;
                    case "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.FORCED_ENTRY":
                        setSensorActionForEvent(value, SensorEvent.FORCED_ENTRY, DeviceGigaset.IntrusionMode.CUSTOM);
                        break;
                    case "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.TILT":
                        setSensorActionForEvent(value, SensorEvent.TILT, DeviceGigaset.IntrusionMode.CUSTOM);
                        break;
                    case "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.MOVEMENT":
                        setSensorActionForEvent(value, SensorEvent.MOVEMENT, DeviceGigaset.IntrusionMode.CUSTOM);
                        break;
                    case "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.OPEN":
                        setSensorActionForEvent(value, SensorEvent.OPEN, DeviceGigaset.IntrusionMode.NIGHT);
                        break;
                    case "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.FORCED_ENTRY":
                        setSensorActionForEvent(value, SensorEvent.FORCED_ENTRY, DeviceGigaset.IntrusionMode.NIGHT);
                        break;
                    case "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.TILT":
                        setSensorActionForEvent(value, SensorEvent.TILT, DeviceGigaset.IntrusionMode.NIGHT);
                        break;
                    case "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.MOVEMENT":
                        setSensorActionForEvent(value, SensorEvent.MOVEMENT, DeviceGigaset.IntrusionMode.NIGHT);
                        break;
                    case "state:position_state":
                        // valueOf throws for any string that is not an exact constant name, e.g.
                        // "open" or null; the catch then logs the failure and positionState keeps
                        // its previous value.
                        positionState = PositionState.valueOf(value);
                        break;
                    case "state:battery":
                        batteryState = BatteryState.valueOf(value);
                        break;
                    default:
                        return false;
                }
            } catch (Exception e) {
                // A failed parse is only logged, and the method still returns true, so the key
                // counts as handled.
                Log.d(this, "<ENCODED>sVq8emDmaV9TFNXl4VDwwDkT87K5cZCuhsOtjndyzuY=</ENCODED>",
                        key, value, "<ENCODED>Ubf4D3nT7Jhul0lOkRZJIfOg5w22AWyno1aqaxVUd78=</ENCODED>",
                        e.getMessage());
            }
        }

        return true;
    }

    /**
     * Reads the same grid that setSensorActionForEvent writes; any mode other than CUSTOM or NIGHT
     * yields UNSUPPORTED.
     */
    public SensorEventAction getActionForEvent(SensorEvent event, DeviceGigaset.IntrusionMode intrusionMode) {
        if (intrusionMode == DeviceGigaset.IntrusionMode.CUSTOM) {
            switch (event) {
                case OPEN:
                    return customModeOpenedEvent;
                case FORCED_ENTRY:
                    return customModeForcedEntryEvent;
                case TILT:
                    return customModeTiltEvent;
                case MOVEMENT:
                    return customModeMovementEvent;
            }
        } else if (intrusionMode == DeviceGigaset.IntrusionMode.NIGHT) {
            switch (event) {
                case OPEN:
                    return nightModeOpenedEvent;
                case FORCED_ENTRY:
                    return nightModeForcedEntryEvent;
                case TILT:
                    return nightModeTiltEvent;
                case MOVEMENT:
                    return nightModeMovementEvent;
            }
        }

        return SensorEventAction.UNSUPPORTED;
    }

    /**
     * Matches value case-insensitively, so "ignore" becomes IGNORE; anything else, including null,
     * stores UNSUPPORTED. With a mode other than CUSTOM or NIGHT nothing is stored.
     */
    public void setSensorActionForEvent(String value, SensorEvent event, DeviceGigaset.IntrusionMode intrusionMode) {
        SensorEventAction action = SensorEventAction.UNSUPPORTED;
        if (SensorEventAction.TRIGGER_INTRUSION.name().equalsIgnoreCase(value)) {
            action = SensorEventAction.TRIGGER_INTRUSION;
        } else if (SensorEventAction.IGNORE.name().equalsIgnoreCase(value)) {
            action = SensorEventAction.IGNORE;
        }

        if (intrusionMode == DeviceGigaset.IntrusionMode.CUSTOM) {
            switch (event) {
                case OPEN:
                    customModeOpenedEvent = action;
                    break;
                case FORCED_ENTRY:
                    customModeForcedEntryEvent = action;
                    break;
                case TILT:
                    customModeTiltEvent = action;
                    break;
                case MOVEMENT:
                    customModeMovementEvent = action;
                    break;
            }
        } else if (intrusionMode == DeviceGigaset.IntrusionMode.NIGHT) {
            switch (event) {
                case OPEN:
                    nightModeOpenedEvent = action;
                    break;
                case FORCED_ENTRY:
                    nightModeForcedEntryEvent = action;
                    break;
                case TILT:
                    nightModeTiltEvent = action;
                    break;
                case MOVEMENT:
                    nightModeMovementEvent = action;
                    break;
            }
        }
    }

    /**
     * For NIGHT, TILT and IGNORE this sends
     * {"mode":"NIGHT","eventType":"ELEMENT.REPORT.TILT","action":"IGNORE"}; the local action
     * fields are not changed here.
     */
    public void sendIntrusionTrigger(DeviceGigaset.IntrusionMode mode, SensorEvent event, SensorEventAction action) {
        JSONObject json = new JSONObject();
        try {
            json.put("mode", mode.name());
            json.put("eventType", event.getRedisValue());
            json.put("action", action.name());
            sendCommand("configure_intrusion_trigger", json);
        } catch (JSONException e) {
            // Only JSON errors are caught here; a null mode, event or action throws out of the
            // method when its name or value is read.
            Log.e(this, e);
        }
    }

    @Override
    public Device clone() {
        return new DeviceGigasetSensor(this);
    }

    /**
     * The copied fields hold enum constants, which are immutable, so sharing the references keeps
     * the copy's values separate from the original.
     */
    public DeviceGigasetSensor(DeviceGigasetSensor other) {
        super(other);
        customModeOpenedEvent = other.customModeOpenedEvent;
        customModeForcedEntryEvent = other.customModeForcedEntryEvent;
        customModeTiltEvent = other.customModeTiltEvent;
        customModeMovementEvent = other.customModeMovementEvent;
        nightModeOpenedEvent = other.nightModeOpenedEvent;
        nightModeForcedEntryEvent = other.nightModeForcedEntryEvent;
        nightModeTiltEvent = other.nightModeTiltEvent;
        nightModeMovementEvent = other.nightModeMovementEvent;
        positionState = other.positionState;
        batteryState = other.batteryState;
    }

    @Override
    public boolean isVirtual() {
        return false;
    }
}
