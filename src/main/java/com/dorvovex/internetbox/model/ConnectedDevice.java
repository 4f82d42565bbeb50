/*
 * Base for smart-home devices built from a JSON object: the constructor hands id, name, state and
 * type to the parent class and reads power, flags, schedule and alerts into fields. Alert entries
 * are folded into two flags, power-save and timer. getLabel shows the current power draw above the
 * name while the device is on.
 */
package com.dorvovex.internetbox.model;

import android.content.Context;

import app.home.icons.DeviceIcons;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ConnectedDevice extends BaseConnectedHomeDevice {

    public static final String SWITCH_TYPE = "wsw";
    public static final String BULB_TYPE = "wrb";
    public static final String PLC_ADAPTER_SLAVE_TYPE = "eth";
    public static final String PLC_ADAPTER_MASTER_TYPE = "mst";

    public String deviceTypeId;
    public String deviceType;
    public String power;
    public boolean blockSwitchOff;
    public boolean newFirmwareAvailable;
    public boolean vacationMode;
    public boolean scheduled;
    public boolean timerOn;
    public boolean powerSaveMode;

    public ConnectedDevice(ConnectedHomeDeviceType type, JSONObject json) {
        // State text is upper-cased with Locale.ROOT and passed to valueOf, so "on", "off" or
        // "offline" in any case are accepted; a missing state becomes "" and valueOf throws
        // IllegalArgumentException.
        super(json.optString("id"), json.optString("name"), ConnectedHomeDeviceState.valueOf(json.optString("state").toUpperCase(Locale.ROOT)), type);
        deviceTypeId = json.optString("deviceTypeId");
        power = json.optString("power");
        blockSwitchOff = json.optBoolean("blockSwitchingOff");
        newFirmwareAvailable = json.optBoolean("newFirmwareAvailable");
        vacationMode = json.optBoolean("isVacationModeEnabled");
        // Scheduled is true only when a "schedule" object is present and its "enabled" flag is
        // true.
        scheduled = json.has("schedule") ? json.optJSONObject("schedule").optBoolean("enabled") : false;
        JSONArray arr = json.optJSONArray("alerts");
        if (arr != null) {
            for (int index = 0; index < arr.length(); index++) {
                JSONObject alert = arr.optJSONObject(index);
                String alertType = alert.optString("type");
                boolean active = alert.optBoolean("enabled");
                // Only enabled alerts matter: "auto_off" or "standby" set power-save mode, "timer"
                // sets the timer flag; the flags start false and are only ever set to true here,
                // so one matching alert is enough.
                if (active && (alertType.equals("auto_off") || alertType.equals("standby")))
                    powerSaveMode = true;
                else if (active && alertType.equals("timer"))
                    timerOn = true;
            }
        }
    }

    @Override
    public int getIconDrawableId(Context context) {
        return DeviceIcons.mystromIconResource(deviceTypeId);
    }

    @Override
    public String getLabel() {
        // Needs power to hold a number while on, since parseDouble throws on empty or non-numeric
        // text.
        if (isOn()) {
            double numberPower = Double.parseDouble(getPower());
            // Locale.US forces a dot as decimal separator so the string parses back with
            // parseDouble.
            String numberPowerStr = String.format(Locale.US, "%.1f", numberPower);
            double withOnePointDouble = Double.parseDouble(numberPowerStr);
            // Rounds to one decimal first, then drops the decimal if that rounding is whole:
            // "12.34" gives "12.3", "12.04" rounds to "12.0" and is shown as "12", "11.96" rounds
            // to "12.0" and is shown as "12".
            boolean wholeNumber = withOnePointDouble - (long) withOnePointDouble == 0;
            if (wholeNumber) {
                numberPowerStr = String.format(Locale.US, "%.0f", numberPower);
            }
            return numberPowerStr + " W\n" + getName();
        }
        return super.getLabel();
    }

    public String getPower() {
        return power;
    }

    public boolean isBlockSwitchOff() {
        return blockSwitchOff;
    }

    public boolean isNewFirmwareAvailable() {
        return newFirmwareAvailable;
    }

    public boolean isVacationMode() {
        return vacationMode;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public boolean isTimerOn() {
        return timerOn;
    }

    public boolean isPowerSaveMode() {
        return powerSaveMode;
    }

    /**
     * Returns this so the call can be chained.
     */
    public ConnectedDevice setTimerOn(boolean timerOn) {
        this.timerOn = timerOn;
        return this;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
