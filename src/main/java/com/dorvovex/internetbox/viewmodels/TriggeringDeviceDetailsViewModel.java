/*
 * Holds the state of an editor screen for a sensor-triggered automation rule. init takes the
 * current AutomationConfig from AutomationManipulationCoordinator, uses the triggering device's
 * name as the description, and stores the condition's value and its state or event name as the
 * sensor type. That sensor type drives the default threshold, display format, unit and list of
 * value choices. active and threshold are plain fields the screen sets and reads. init or
 * setValues must run before any method that switches on sensorType, because a switch on a null
 * String throws NullPointerException.
 */
package com.dorvovex.internetbox.viewmodels;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;

import java.util.ArrayList;
import java.util.List;

public class TriggeringDeviceDetailsViewModel extends ViewModel {
    private Boolean active;
    private Integer threshold;
    private String value;
    private String sensorType;
    private AutomationConfig automationConfig;
    private String description;

    /**
     * Reads the sensor rule being edited: its condition gives the sensor type (and so the value
     * options and unit) and its stored value; the triggering device's name is the description.
     */
    public void init(Bundle extras) {
        automationConfig = AutomationManipulationCoordinator.getCurrentConfig();
        Condition condition = automationConfig.getAutomationCondition();
        Device device = IBAppHolder.getHAEngineController().findDeviceById(automationConfig.getDeviceId());
        description = device == null ? null : device.getName();
        // valueA is cut to an int through intValue, so 21.7 becomes "21". A null valueA leaves
        // value null.
        setValues(condition.getValueA() == null ? null : String.valueOf(condition.getValueA().intValue()), condition.getStateOrEventName());
    }

    public AutomationConfig getAutomationConfig() {
        return automationConfig;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Threshold offered for a new rule, per sensor type (as the rule editor's sensor step offers
     * it); motion and unknown types get 0.
     */
    public int getDefaultValue() {
        switch (sensorType) {
            case "co2":
                return 1500;
            case "temperature":
                return 25;
            case "humidity":
                return 70;
            case "illumination":
                return 75;
            case "pressure":
                return 1020;
            default:
                return 0;
        }
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getActive() {
        return active;
    }

    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }

    public Integer getThreshold() {
        return threshold;
    }

    /**
     * sensorType is matched case-sensitively against names such as "temperature" in each switch
     * below.
     */
    public void setValues(String value, String sensorType) {
        this.value = value;
        this.sensorType = sensorType;
    }

    /**
     * An unknown type uses an empty format, so the result is "" whatever the value, since extra
     * format arguments are ignored.
     */
    public String getFormattedValue() {
        String format;
        switch (sensorType) {
            case "pressure":
                format = AppHolder.getString(R.string.sensor_value_format_pressure);
                break;
            case "illumination":
                format = AppHolder.getString(R.string.sensor_value_format_illumination);
                break;
            case "co2":
                format = AppHolder.getString(R.string.sensor_value_format_co2);
                break;
            case "humidity":
                format = AppHolder.getString(R.string.sensor_value_format_humidity);
                break;
            case "temperature":
                format = AppHolder.getString(R.string.sensor_value_format_temperature);
                break;
            default:
                format = "";
        }
        return String.format(format, value);
    }

    /**
     * Unknown types give an empty array. Example: co2 runs 300 to 4000 in steps of 10, giving 371
     * entries from "300 ppm" to "4000 ppm".
     */
    public String[] getValueOptions() {
        List<String> options = new ArrayList<>();
        switch (sensorType) {
            case "pressure":
                options.addAll(buildRange(900, 1100, getUnit(), 1));
                break;
            case "illumination":
                options.addAll(buildRange(0, 100, getUnit(), 1));
                break;
            case "co2":
                options.addAll(buildRange(300, 4000, getUnit(), 10));
                break;
            case "humidity":
                options.addAll(buildRange(0, 99, getUnit(), 1));
                break;
            case "temperature":
                options.addAll(buildRange(-40, 60, getUnit(), 1));
                break;
            // Motion detection also gets 0 to 100, but with the empty default unit.
            case "motiondetected":
                options.addAll(buildRange(0, 100, getUnit(), 1));
                break;
        }
        return options.toArray(new String[0]);
    }

    public String getUnit() {
        switch (sensorType) {
            case "pressure":
                return "hpa";
            case "illumination":
                return "%";
            case "humidity":
                return "%";
            case "co2":
                return "ppm";
            case "temperature":
                // The Unicode escape is the degree sign, giving "°C".
                return "\u00B0C";
            default:
                return "";
        }
    }

    /**
     * value is the first entry and range the inclusive upper bound. The last entry is the largest
     * value plus a whole number of steps that does not pass range. With an empty unit each entry
     * ends in a space, e.g. "5 ".
     */
    private List<String> buildRange(int value, int range, String unit, int stepSize) {
        List<String> values = new ArrayList<>();
        for (int i = value; i <= range; i += stepSize) {
            values.add(String.format("%d %s", i, unit));
        }
        return values;
    }
}
