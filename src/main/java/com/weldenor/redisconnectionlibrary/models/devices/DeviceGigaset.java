/*
 * Models a Gigaset intrusion alarm device that holds one current intrusion mode plus privacy and
 * siren flags for each mode (AWAY has only a siren flag). Incoming key/value updates reach
 * handleValueChange, which offers them to the parent class first and otherwise parses recognised
 * intrusion keys into these fields through setPrivacyForMode and setSirenActiveForMode. Outgoing
 * changes go the other way: the send methods build a small JSON object and pass it to the
 * inherited sendCommand under the command name "configure_intrusion_mode". copyData, equals,
 * hashCode and toString all cover the same eight fields.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceGigaset extends ActionDevice {

    /**
     * Lets the parent constructor handle the string argument, then fixes the device type to
     * GIGASET and starts the mode as UNDEFINED until a mode key arrives.
     */
    public DeviceGigaset(String str) {
        super(str);
        this.deviceType = DeviceType.GIGASET;
        this.intrusionMode = IntrusionMode.UNDEFINED;
    }

    /**
     * The parent copy runs first, then the argument is cast to DeviceGigaset, so a Device of
     * another type throws ClassCastException after the parent fields have already been
     * overwritten.
     */
    public void copyData(Device device) {
        super.copyData(device);
        DeviceGigaset deviceGigaset = (DeviceGigaset) device;
        this.intrusionMode = deviceGigaset.intrusionMode;
        this.isHomeModePrivacyOn = deviceGigaset.isHomeModePrivacyOn;
        this.isHomeModeSirenActive = deviceGigaset.isHomeModeSirenActive;
        this.isAwayModeSirenActive = deviceGigaset.isAwayModeSirenActive;
        this.isNightModePrivacyOn = deviceGigaset.isNightModePrivacyOn;
        this.isNightModeSirenActive = deviceGigaset.isNightModeSirenActive;
        this.isCustomModePrivacyOn = deviceGigaset.isCustomModePrivacyOn;
        this.isCustomModeSirenActive = deviceGigaset.isCustomModeSirenActive;
    }

    public IntrusionMode getIntrusionMode() {
        return this.intrusionMode;
    }

    /**
     * Returns true when the key was consumed, either by the parent or here, and false for a key
     * neither side knows. Each known key is first mapped to a case index, then the index picks the
     * setter and mode; for example, key "state:intrusion:settings:NIGHT:privacy_mode" with value
     * "on" gives index 3, and setPrivacyForMode sets isNightModePrivacyOn to true because the
     * match ignores case.
     */
    public boolean handleValueChange(String key, String value) {
        if (super.handleValueChange(key, value)) {
            return true;
        }
        try {
            // 65535 matches none of the cases in the second switch, so a key absent from the first
            // switch falls through to default and returns false.
            char caseIndex = 65535;
            switch (key) {
                case "state:intrusion:settings:CUSTOM:sirens_behavior":
                    caseIndex = 6;
                    break;
                case "state:intrusion:settings:AWAY:sirens_behavior":
                    caseIndex = 2;
                    break;
                case "state:intrusion:settings:CUSTOM:privacy_mode":
                    caseIndex = 5;
                    break;
                case "state:intrusion:settings:NIGHT:sirens_behavior":
                    caseIndex = 4;
                    break;
                case "state:intrusion:mode":
                    caseIndex = 7;
                    break;
                case "state:intrusion:settings:HOME:sirens_behavior":
                    caseIndex = 1;
                    break;
                case "state:intrusion:settings:NIGHT:privacy_mode":
                    caseIndex = 3;
                    break;
                case "state:intrusion:settings:HOME:privacy_mode":
                    caseIndex = 0;
                    break;
                default:
                    break;
            }
            switch (caseIndex) {
                case 0:
                    setPrivacyForMode(value, IntrusionMode.HOME);
                    return true;
                case 1:
                    setSirenActiveForMode(value, IntrusionMode.HOME);
                    return true;
                case 2:
                    setSirenActiveForMode(value, IntrusionMode.AWAY);
                    return true;
                case 3:
                    setPrivacyForMode(value, IntrusionMode.NIGHT);
                    return true;
                case 4:
                    setSirenActiveForMode(value, IntrusionMode.NIGHT);
                    return true;
                case 5:
                    setPrivacyForMode(value, IntrusionMode.CUSTOM);
                    return true;
                case 6:
                    setSirenActiveForMode(value, IntrusionMode.CUSTOM);
                    return true;
                case 7:
                    // valueOf needs the exact constant name, such as "AWAY"; "away" or any unknown
                    // text throws and is handled by the catch below.
                    this.intrusionMode = IntrusionMode.valueOf(value);
                    return true;
                default:
                    return false;
            }
        } catch (Exception e) {
            // Any exception while parsing is logged with the key, the value and the exception
            // message, and the method still returns true, so the key counts as handled while the
            // field keeps its previous value.
            Log.d(this, "<ENCODED>3B8chpGMh8ymrVJfrqMAJ0g45TauZTKJSEXu/5I2Quk=</ENCODED>", key, value, "<ENCODED>ICgQStTUP78X4t8XQFahzDC9PVHaAA1QXUTKxI54t+E=</ENCODED>", e.getMessage());
            return true;
        }
    }

    /**
     * Folds the parent hash with the mode and the seven flags, multiplying by 59 at each step; a
     * null mode adds 43, and each flag adds 79 when true or 97 when false. It uses the same fields
     * as equals, so equal objects hash alike.
     */
    public int hashCode() {
        int hashCode = super.hashCode();
        IntrusionMode intrusionMode = getIntrusionMode();
        return (((((((((((((((hashCode * 59) + (intrusionMode == null ? 43 : intrusionMode.hashCode())) * 59) + (isHomeModePrivacyOn() ? 79 : 97)) * 59) + (isHomeModeSirenActive() ? 79 : 97)) * 59) + (isAwayModeSirenActive() ? 79 : 97)) * 59) + (isNightModePrivacyOn() ? 79 : 97)) * 59) + (isNightModeSirenActive() ? 79 : 97)) * 59) + (isCustomModePrivacyOn() ? 79 : 97)) * 59) + (isCustomModeSirenActive() ? 79 : 97);
    }

    public boolean isAwayModeSirenActive() {
        return this.isAwayModeSirenActive;
    }

    public boolean isCustomModePrivacyOn() {
        return this.isCustomModePrivacyOn;
    }

    public boolean isCustomModeSirenActive() {
        return this.isCustomModeSirenActive;
    }

    public boolean isHomeModePrivacyOn() {
        return this.isHomeModePrivacyOn;
    }

    public boolean isHomeModeSirenActive() {
        return this.isHomeModeSirenActive;
    }

    public boolean isNightModePrivacyOn() {
        return this.isNightModePrivacyOn;
    }

    public boolean isNightModeSirenActive() {
        return this.isNightModeSirenActive;
    }

    /**
     * Being on is defined as being online.
     */
    public boolean isOn() {
        return isOnline();
    }

    /**
     * Only HOME, NIGHT and CUSTOM have a privacy flag, so AWAY and UNDEFINED both answer false.
     * Passing a null mode throws NullPointerException from the enum switch.
     */
    public boolean isPrivacyOnForMode(IntrusionMode intrusionMode) {
        switch (intrusionMode) {
            case HOME:
                return this.isHomeModePrivacyOn;
            case NIGHT:
                return this.isNightModePrivacyOn;
            case CUSTOM:
                return this.isCustomModePrivacyOn;
            default:
                return false;
        }
    }

    /**
     * All four real modes have a siren flag; only UNDEFINED answers false.
     */
    public boolean isSirenActiveForMode(IntrusionMode intrusionMode) {
        switch (intrusionMode) {
            case HOME:
                return this.isHomeModeSirenActive;
            case NIGHT:
                return this.isNightModeSirenActive;
            case CUSTOM:
                return this.isCustomModeSirenActive;
            case AWAY:
                return this.isAwayModeSirenActive;
            default:
                return false;
        }
    }

    /**
     * Always false for this device type.
     */
    @Override
    public boolean isToggleEnabled() {
        return false;
    }

    public boolean isVirtual() {
        return false;
    }

    /**
     * Sends the chosen mode as the current one; for example, NIGHT produces
     * {"currentMode":"NIGHT"}. A JSONException is logged and the command is not sent.
     */
    public void sendCurrentIntrusionMode(IntrusionMode intrusionMode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentMode", intrusionMode.name());
            sendCommand("configure_intrusion_mode", jsonObject);
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    /**
     * Uses the same command name as the mode switch, and the payload keys tell the two apart; for
     * example, (true, HOME) produces {"mode":"HOME","privacyMode":"ON"}. The local privacy flags
     * are left unchanged here.
     */
    public void sendPrivacy(boolean privacyOn, IntrusionMode intrusionMode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mode", intrusionMode.name());
            jsonObject.put("privacyMode", privacyOn ? "ON" : "OFF");
            sendCommand("configure_intrusion_mode", jsonObject);
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    /**
     * The values "ACTIVE" and "INACTIVE" are the same strings that setSirenActiveForMode parses;
     * for example, (false, AWAY) produces {"mode":"AWAY","sirensBehavior":"INACTIVE"}.
     */
    public void sendSirensAreActive(boolean sirensActive, IntrusionMode intrusionMode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mode", intrusionMode.name());
            jsonObject.put("sirensBehavior", sirensActive ? "ACTIVE" : "INACTIVE");
            sendCommand("configure_intrusion_mode", jsonObject);
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    public void setAwayModeSirenActive(boolean isAwayModeSirenActive) {
        this.isAwayModeSirenActive = isAwayModeSirenActive;
    }

    public void setCustomModePrivacyOn(boolean isCustomModePrivacyOn) {
        this.isCustomModePrivacyOn = isCustomModePrivacyOn;
    }

    public void setCustomModeSirenActive(boolean isCustomModeSirenActive) {
        this.isCustomModeSirenActive = isCustomModeSirenActive;
    }

    public void setHomeModePrivacyOn(boolean isHomeModePrivacyOn) {
        this.isHomeModePrivacyOn = isHomeModePrivacyOn;
    }

    public void setHomeModeSirenActive(boolean isHomeModeSirenActive) {
        this.isHomeModeSirenActive = isHomeModeSirenActive;
    }

    public void setIntrusionMode(IntrusionMode intrusionMode) {
        this.intrusionMode = intrusionMode;
    }

    public void setNightModePrivacyOn(boolean isNightModePrivacyOn) {
        this.isNightModePrivacyOn = isNightModePrivacyOn;
    }

    public void setNightModeSirenActive(boolean isNightModeSirenActive) {
        this.isNightModeSirenActive = isNightModeSirenActive;
    }

    /**
     * Any value other than "ON" in any case, null included, stores false. AWAY and UNDEFINED have
     * no privacy field, so for those modes nothing changes.
     */
    public void setPrivacyForMode(String value, IntrusionMode intrusionMode) {
        boolean equalsIgnoreCase = "ON".equalsIgnoreCase(value);
        switch (intrusionMode) {
            case HOME:
                this.isHomeModePrivacyOn = equalsIgnoreCase;
                return;
            case NIGHT:
                this.isNightModePrivacyOn = equalsIgnoreCase;
                return;
            case CUSTOM:
                this.isCustomModePrivacyOn = equalsIgnoreCase;
                return;
            default:
                return;
        }
    }

    /**
     * Any value other than "ACTIVE" in any case, null included, stores false; only UNDEFINED
     * leaves every flag untouched.
     */
    public void setSirenActiveForMode(String value, IntrusionMode intrusionMode) {
        boolean equalsIgnoreCase = "ACTIVE".equalsIgnoreCase(value);
        switch (intrusionMode) {
            case HOME:
                this.isHomeModeSirenActive = equalsIgnoreCase;
                return;
            case NIGHT:
                this.isNightModeSirenActive = equalsIgnoreCase;
                return;
            case CUSTOM:
                this.isCustomModeSirenActive = equalsIgnoreCase;
                return;
            case AWAY:
                this.isAwayModeSirenActive = equalsIgnoreCase;
                return;
            default:
                return;
        }
    }

    /**
     * Lists only the fields declared here and does not include the parent's toString.
     */
    public String toString() {
        return "DeviceGigaset(intrusionMode=" + getIntrusionMode() + ", isHomeModePrivacyOn=" + isHomeModePrivacyOn() + ", isHomeModeSirenActive=" + isHomeModeSirenActive() + ", isAwayModeSirenActive=" + isAwayModeSirenActive() + ", isNightModePrivacyOn=" + isNightModePrivacyOn() + ", isNightModeSirenActive=" + isNightModeSirenActive() + ", isCustomModePrivacyOn=" + isCustomModePrivacyOn() + ", isCustomModeSirenActive=" + isCustomModeSirenActive() + ")";
    }

    /**
     * Public and mutable; setIntrusionMode can store null, and equals and hashCode handle that
     * case explicitly.
     */
    public IntrusionMode intrusionMode;
    public boolean isAwayModeSirenActive;
    public boolean isCustomModePrivacyOn;
    public boolean isCustomModeSirenActive;
    public boolean isHomeModePrivacyOn;
    public boolean isHomeModeSirenActive;
    public boolean isNightModePrivacyOn;
    public boolean isNightModeSirenActive;

    /**
     * The constant names are sent with name() and parsed back with valueOf, so renaming one
     * changes the wire format. UNDEFINED is the starting value and has neither a privacy flag nor
     * a siren flag.
     */
    public enum IntrusionMode {
        HOME,
        AWAY,
        NIGHT,
        CUSTOM,
        UNDEFINED
    }

    /**
     * Builds the copy through the DeviceGigaset copy constructor below.
     */
    public Device clone() {
        return new DeviceGigaset(this);
    }

    public DeviceGigaset(DeviceGigaset deviceGigaset) {
        super(deviceGigaset);
    }

    /**
     * Lets equals also check the type from the other object's side, so an instance of a subclass
     * that overrides this method is never equal to a plain DeviceGigaset.
     */
    public boolean canEqual(Object obj) {
        return obj instanceof DeviceGigaset;
    }

    /**
     * Checks run in this order: identity, type, canEqual from the other side, the parent's equals,
     * the mode compared null-safely, and then the seven flags one by one, stopping at the first
     * difference.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceGigaset)) {
            return false;
        }
        DeviceGigaset deviceGigaset = (DeviceGigaset) obj;
        if (!deviceGigaset.canEqual(this) || !super.equals(obj)) {
            return false;
        }
        IntrusionMode intrusionMode = getIntrusionMode();
        IntrusionMode intrusionMode2 = deviceGigaset.getIntrusionMode();
        if (intrusionMode != null ? !intrusionMode.equals(intrusionMode2) : intrusionMode2 != null) {
            return false;
        }
        if (isHomeModePrivacyOn() != deviceGigaset.isHomeModePrivacyOn()) {
            return false;
        }
        if (isHomeModeSirenActive() != deviceGigaset.isHomeModeSirenActive()) {
            return false;
        }
        if (isAwayModeSirenActive() != deviceGigaset.isAwayModeSirenActive()) {
            return false;
        }
        if (isNightModePrivacyOn() != deviceGigaset.isNightModePrivacyOn()) {
            return false;
        }
        if (isNightModeSirenActive() != deviceGigaset.isNightModeSirenActive()) {
            return false;
        }
        if (isCustomModePrivacyOn() != deviceGigaset.isCustomModePrivacyOn()) {
            return false;
        }
        if (isCustomModeSirenActive() != deviceGigaset.isCustomModeSirenActive()) {
            return false;
        }
        return true;
    }
}
