/*
 * Holds the settings for one sensor rule: its type and value, set together through setSensor, plus
 * a selected index and an enabled flag. The sensor type drives three lookups: the unit, the
 * labelled choice list built by buildRange, and the localized description with the value filled
 * in. Each lookup switches on sensorType, so setSensor must be called with a non-null type first,
 * or Java's string switch throws NullPointerException.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;
import java.util.List;

public class SensorSettingsModel extends ViewModel {

    public String sensorValue;
    public String sensorType;
    public Integer selectedIndex;
    public Boolean enabled;
    /**
     * Labels run from start to end inclusive, advancing by step, which must be positive for the
     * loop to end. For example, 900 to 1100 with step 1 gives 201 labels from "900 hpa" to "1100
     * hpa".
     */
    public final List<String> buildRange(int start, int end, String unit, int step)
    {

        var options = new ArrayList<String>();
        for (var i = start; i <= end; i += step) {
            options.add(String.format("%d %s", i, unit));
        }
        return options;

    }

    public void setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getActionDescription()
    {
        var descriptionValue = "";
        switch(sensorType)
        {
            case "pressure":
                descriptionValue = AppHolder.getString(R.string.AirPressureActionDescription);
                break;
            case "co2":
                descriptionValue = AppHolder.getString(R.string.WeatherStationCO2ActionDescription);
                break;
            case "humidity":
                descriptionValue = AppHolder.getString(R.string.HumidityActionDescription);
                break;
            case "illumination":
                descriptionValue = AppHolder.getString(R.string.BrightnessActionDescription);
                break;
            case "temperature":
                descriptionValue = AppHolder.getString(R.string.TemperatureActionDescription);
                break;

        }
        // The looked-up string is used as a format pattern for sensorValue; an unknown type leaves
        // the pattern empty and returns an empty string.
        return String.format(descriptionValue, sensorValue);

    }

    public String[] getValueOptions() {

        List<String> optionsValues = new ArrayList<String>();
        switch (sensorType) {
            case "pressure":
                optionsValues.addAll(buildRange(900, 1100, this.getUnit(), 1));
                break;
            case "humidity":
                optionsValues.addAll(buildRange(0, 99, this.getUnit(), 1));
                break;
            case "temperature":
                optionsValues.addAll(buildRange(-40, 60, this.getUnit(), 1));
                break;
            case "illumination":
                optionsValues.addAll(buildRange(0, 100, this.getUnit(), 1));
                break;
            case "co2":
                // The co2 range uses step 10, giving 371 labels from "300 ppm" to "4000 ppm".
                optionsValues.addAll(buildRange(300, 4000, this.getUnit(), 10));
                break;
            case "motiondetected":
                // getUnit has no case for motiondetected, so these labels end in a bare space,
                // such as "5 ".
                optionsValues.addAll(buildRange(0, 100, this.getUnit(), 1));
                break;
        }

        return optionsValues.toArray(new String[0]);

    }

    public Boolean getEnabled()
    {
        return enabled;
    }


    public Integer getSelectedIndex() {
        return this.selectedIndex;
    }
    /**
     * Types without a case here, motiondetected among them, get an empty unit.
     */
    public String getUnit() {

        var unit = "";
        switch (this.sensorType) {
            case "pressure":
                unit = "hpa";
                break;
            case "humidity":
            case "illumination":
                unit = "%";
                break;
            case "temperature":
                unit = "\u00b0C";
                break;
            case "co2":
                unit = "ppm";
                break;
        }

        return unit;

    }

    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSensor(String sensorValue, String sensorType) {
        this.sensorValue = sensorValue;
        this.sensorType = sensorType;
    }


}
