/*
 * Models a motion sensor that reads temperature and light values, either at construction or from
 * incoming key/value changes, and sends configuration commands through the inherited sendCommand.
 * Light is stored as a percentage of MAX_LUX, not as raw units. handleValueChange lets the
 * superclass handle each key first and only then reads sensor-specific keys.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.json.JSONException;
import org.json.JSONObject;

@Data
@EqualsAndHashCode(callSuper = true)

public class DeviceMotionSensor extends ActionDevice {

    /**
     * Upper bound of raw light readings; convertLightUnitsToPercent divides by it, so a raw value
     * of MAX_LUX maps to 100.
     */
    public static final int MAX_LUX = 65535;
    public Double temperature;
    public Integer light;

    /**
     * A null reading leaves its field null, while a non-numeric one makes the parse throw
     * NumberFormatException.
     */
    public DeviceMotionSensor(String id, String temperatureValue, String lightValue) {
        super(id);
        deviceType = DeviceType.MOTION_SENSOR;
        if (temperatureValue != null) {
            this.temperature = Double.parseDouble(temperatureValue);
        }
        if (lightValue != null) {
            this.light = convertLightUnitsToPercent(Integer.parseInt(lightValue));
        }
        status = DeviceStatus.ACTIVE;
    }

    // Scales a raw light reading (0..MAX_LUX) to a percentage.
    private int convertLightUnitsToPercent(int value) {
        // Multiplying before dividing keeps precision in integer math: 32767 gives 3276700 / 65535
        // = 49, whereas dividing first would give 0.
        return 100 * value / MAX_LUX;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof DeviceMotionSensor;
    }

    @Override
    public String getStatusCommandName() {
        return "state:enabled";
    }

    @Override
    public String getStatusCommandValueOn() {
        return "true";
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public void toggle() {
        sendCommand(getToggleCommandName(), "state", getToggleCommandState());
    }

    @Override
    public boolean supportsActionCondition(String actionCondition) {
        return "motiondetected".equals(actionCondition);
    }

    @Override
    public boolean handleValueChange(String key, String value) {
        // A true from the superclass ends the method at once; otherwise only the three keys below
        // are handled, and any other key returns false.
        if((!super.handleValueChange(key,value))){
            switch (key) {
                case "state:temperature":
                    temperature = Double.parseDouble(value);
                    break;
                case "state:light":
                    light = convertLightUnitsToPercent(Integer.parseInt(value));
                    break;
                case "feedback":
                    // Feedback values are not stored; they go straight to the observers.
                    notifyObservers(value);
                    break;
                default:
                    return false;
            }

        }
        return true;
    }

    public void setLed(boolean on) {
        sendCommand("set_led", on);
    }

    /**
     * All three thresholds go in one JSON argument; if building it fails, the error is logged and
     * no command is sent.
     */
    public void setPirThresholds(int dark, int bright, int ultraBright) {
        try {
            JSONObject arg = new JSONObject();
            arg.put("dark", dark);
            arg.put("bright", bright);
            arg.put("ultra_bright", ultraBright);
            sendCommand("set_pir_thresholds", arg);
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    public void setBackOffTime(int backOffTime) {
        try {
            JSONObject arg = new JSONObject();
            arg.put("backoff_time", backOffTime);
            sendCommand("set_backofftime", arg);
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    public void getHistory() {
        sendCommand("get_history", new JSONObject());
    }

    public DeviceMotionSensor(DeviceMotionSensor source) {
        super(source);
    }

    @Override
    public Device clone() {
        return new DeviceMotionSensor(this);
    }

    @Override
    public void copyData(Device source) {
        super.copyData(source);
        // The cast throws ClassCastException unless source is a DeviceMotionSensor.
        DeviceMotionSensor motionSensor = (DeviceMotionSensor) source;
        this.temperature = motionSensor.temperature;
        this.light = motionSensor.light;
    }
}
