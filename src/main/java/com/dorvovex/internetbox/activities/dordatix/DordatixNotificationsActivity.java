/*
 * Lets the user set an upper alert threshold for one sensor reading, and for some sensors a lower
 * one, then returns them to the caller when Back is pressed. onCreate parses the extras.
 * configureForSensor then picks the per-sensor limits, step and unit, fills both NumberPickers
 * with formatted labels and selects the incoming or default values. updateScaleLegend and
 * updateVisibility adjust the colour legend and which controls show. After that, the two listeners
 * keep maxNotificationValue and minNotificationValue in step with the pickers through
 * readPickerValues. Picker positions are indexes into the label list, so minLimit, maxLimit,
 * valueStep and unitSuffix must not change once the pickers are filled.
 */
package com.dorvovex.internetbox.activities.dordatix;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;

import app.util.DeviceUtils;

/**
 * Screen for choosing the notification thresholds of one Dordatix sensor. The sensor and its
 * current thresholds arrive as string intent extras, and the chosen values go back under the same
 * keys. A null value means no threshold is set.
 */
public class DordatixNotificationsActivity extends BaseActivity {
    /**
     * Default thresholds used by loadDefaultLimits when neither threshold extra is given. Several
     * constants alias another one, so changing one value can move others, for example
     * PRESSURE_MIN_ALT follows CO2_DEFAULT_NOTIFICATION.
     */
    public static final Integer CO2_DEFAULT_NOTIFICATION = 1000;
    public static final Integer HUMIDITY_MAX_HIGH = 80;
    public static final Integer NOISE_DEFAULT_MAX = 95;
    public static final Integer TEMPERATURE_MIN_ALT = 8;
    public static final Integer ZERO_DEFAULT_MIN = 0;
    public static final Integer TEMPERATURE_MAX_ALT = 32;
    public static final Integer UNIT_STEP_ONE = 1;
    public static final Integer TEMPERATURE_MAX_DEFAULT = 25;
    public static final Integer HUMIDITY_MIN_DEFAULT = 30;
    public static final Integer HUMIDITY_MAX_DEFAULT = 70;
    public static final Integer HUMIDITY_MAX_ALT = HUMIDITY_MAX_DEFAULT;
    public static final Integer PRESSURE_MIN_ALT = CO2_DEFAULT_NOTIFICATION;
    public static final Integer PRESSURE_MAX_DEFAULT = 1030;
    // set limits for every sensor
    public static final Integer CO2_MIN_LIMIT = 300;
    public static final Integer CO2_MAX_LIMIT = 4000;
    /**
     * CO2 picker increment, also reused as NOISE_MIN_LIMIT, so changing the CO2 step also moves
     * the lowest selectable noise value.
     */
    public static final Integer CO2_STEP = 10;
    /**
     * Shares its value with ZERO_DEFAULT_MIN, which is also the non-comfort temperature minimum
     * default.
     */
    public static final Integer HUMIDITY_MIN_LIMIT = ZERO_DEFAULT_MIN;
    public static final Integer HUMIDITY_MAX_LIMIT = 99;
    public static final Integer NOISE_MIN_LIMIT = CO2_STEP;
    public static final Integer NOISE_MAX_LIMIT = 120;
    public static final Integer TEMPERATURE_MIN_LIMIT = -40;
    public static final Integer TEMPERATURE_MAX_LIMIT = 60;
    public static final Integer PRESSURE_MIN_LIMIT = 700;
    public static final Integer PRESSURE_MAX_LIMIT = 1300;

    /**
     * View fields are assigned by DordatixNotificationsActivity_ViewBinding and must be bound
     * before configureForSensor dereferences them in onCreate.
     */
    public ExSwitch toggleSwitch;
    public TextView itemLabel;
    public TextView tvTurnOnNotifications;
    public TextView tvNotificationDescription;
    public View spinnerMin;
    public View spinnerMax;
    public NumberPicker numberPickerMin;
    public NumberPicker numberPickerMax;
    public TextView tvTextOne;
    public TextView tvTextTwo;
    public TextView tvTextThree;
    public Group groupDotsWithTexts;
    public View dotOne;
    public View dotTwo;
    public View dotThree;
    public TextView tvTitle;

    /**
     * Parsed from the "dordatixSensorType" extra; each switch in this class branches on it.
     */
    public DeviceDordatix.Sensor sensorType;
    public Device device;
    /**
     * String resource id chosen in configureForSensor; onResume runs after onCreate, so it is set
     * by the time it is tracked there.
     */
    public int analyticsViewName;
    /**
     * Current thresholds, null meaning not set; onBackPressed writes them back as strings.
     */
    public Integer maxNotificationValue;
    public Integer minNotificationValue;
    // used for display of the list
    public int minLimit = 0;
    public int maxLimit = 0;
    /**
     * Stays 0 until configureForSensor sets it, and populatePickerValues divides by it, so the
     * pickers must only be filled after the sensor switch.
     */
    public int valueStep = 0;
    public String unitSuffix = null;
    public boolean showMinSpinner = false;
    /**
     * Any scroll of either picker rereads both pickers, so the two stored thresholds always
     * reflect the same moment.
     */
    public NumberPicker.OnValueChangeListener valueChangeListener = (picker, oldVal, newVal1) -> readPickerValues();
    /**
     * Reading the pickers on toggle captures the preselected values even if the user never
     * scrolls; visibility is then refreshed for the new switch state.
     */
    public CompoundButton.OnCheckedChangeListener switchCheckedListener = (p, checked) -> {
        readPickerValues();
        updateVisibility();
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dordatix_notifications);

        // The type extra must hold an exact Sensor constant name; Enum.valueOf throws on null or
        // an unknown name.
        sensorType = DeviceDordatix.Sensor.valueOf(getIntent().getStringExtra("dordatixSensorType"));
        device = (Device) getIntent().getSerializableExtra("DEVICE_INFO");

        String minString = getIntent().getStringExtra("dordatixNotificationMinValue");
        // Threshold extras are decimal strings; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        minNotificationValue = minString != null ? Integer.valueOf(minString) : null;
        String maxString = getIntent().getStringExtra("dordatixNotificationMaxValue");
        maxNotificationValue = maxString != null ? Integer.valueOf(maxString) : null;

        // The switch starts on when either threshold was supplied.
        boolean notificationsActive = minNotificationValue != null || maxNotificationValue != null;
        configureForSensor(notificationsActive);
        updateScaleLegend();
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackNavigation(AppHolder.getString(analyticsViewName));
    }

    /**
     * The order matters: the sensor switch sets limits, step and suffix, both pickers are then
     * filled, defaults are loaded only if no thresholds came in, and values are selected last
     * because selection indexes into the filled label list.
     */
    public final void configureForSensor(boolean notificationsActive) {
        int titleRes = 0;
        int descriptionRes = 0;

        switch (sensorType) {
            case CO2:
                titleRes = R.string.DordatixCO2Notifications;
                descriptionRes = R.string.WeatherStationNotificationsCO2Description;
                analyticsViewName = R.string.analytics_Dordatix_NotificationView_CO2;
                unitSuffix = " ppm";
                minLimit = CO2_MIN_LIMIT;
                maxLimit = CO2_MAX_LIMIT;
                valueStep = CO2_STEP;
                showMinSpinner = false;
                break;
            case TEMPERATURE:
                titleRes = R.string.DordatixTemperatureNotifications;
                descriptionRes = R.string.WeatherStationNotificationsTemperatureDescription;
                analyticsViewName = R.string.analytics_Dordatix_NotificationView_Temperature;
                unitSuffix = "°C";
                minLimit = TEMPERATURE_MIN_LIMIT;
                maxLimit = TEMPERATURE_MAX_LIMIT;
                valueStep = UNIT_STEP_ONE;
                showMinSpinner = true;
                break;
            case HUMIDITY:
                titleRes = R.string.DordatixHumidityNotifications;
                descriptionRes = R.string.WeatherStationNotificationsHumidityDescription;
                analyticsViewName = R.string.analytics_Dordatix_NotificationView_Humidity;
                unitSuffix = "%";
                minLimit = HUMIDITY_MIN_LIMIT;
                maxLimit = HUMIDITY_MAX_LIMIT;
                valueStep = UNIT_STEP_ONE;
                showMinSpinner = true;
                break;
            case PRESSURE:
                titleRes = R.string.DordatixAirPressureNotifications;
                descriptionRes = R.string.WeatherStationNotificationsPressureDescription;
                analyticsViewName = R.string.analytics_Dordatix_NotificationView_AirPressure;
                unitSuffix = "hPa";
                minLimit = PRESSURE_MIN_LIMIT;
                maxLimit = PRESSURE_MAX_LIMIT;
                valueStep = UNIT_STEP_ONE;
                showMinSpinner = true;
                break;
            case NOISE:
                titleRes = R.string.DordatixNoiseNotifications;
                descriptionRes = R.string.WeatherStationNotificationsNoiseDescription;
                analyticsViewName = R.string.analytics_Dordatix_NotificationView_NoisePollution;
                unitSuffix = "dB";
                minLimit = NOISE_MIN_LIMIT;
                maxLimit = NOISE_MAX_LIMIT;
                valueStep = UNIT_STEP_ONE;
                showMinSpinner = false;
                break;
        }

        if (titleRes != 0)
            itemLabel.setText(titleRes);
        toggleSwitch.setContentDescription(AppHolder.getString(analyticsViewName) + "/" + AppHolder.getString(R.string.analytics_Dordatix_TurnNotifications));
        toggleSwitch.setChecked(notificationsActive, false);
        // The listener is attached only after the initial checked state has been set.
        toggleSwitch.setOnCheckedChangeListener(switchCheckedListener);
        tvNotificationDescription.setText(descriptionRes);

        populatePickerValues(numberPickerMax);
        populatePickerValues(numberPickerMin);

        // Defaults apply only when both thresholds are absent, so a single supplied threshold
        // leaves the other null and its picker at index 0.
        if (maxNotificationValue == null && minNotificationValue == null) {
            loadDefaultLimits();
        }

        selectPickerValue(numberPickerMax, maxNotificationValue);
        selectPickerValue(numberPickerMin, minNotificationValue);
    }

    /**
     * Only NOISE, CO2 and HUMIDITY fill the legend; for other sensors updateVisibility hides the
     * legend group, so its views stay untouched.
     */
    public final void updateScaleLegend() {
        switch (sensorType) {
            case NOISE:
                tvTitle.setText(R.string.DordatixDetailsNoiseTitle);
                dotOne.getBackground().setColorFilter(AppHolder.getColor(R.color.jade_green), PorterDuff.Mode.SRC_ATOP);
                dotTwo.getBackground().setColorFilter(AppHolder.getColor(R.color.mango), PorterDuff.Mode.SRC_ATOP);
                dotThree.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                tvTextOne.setText(R.string.DordatixDetailsNoiseLegend1);
                tvTextTwo.setText(R.string.DordatixDetailsNoiseLegend2);
                tvTextThree.setText(R.string.DordatixDetailsNoiseLegend3);
                break;
            case CO2:
                tvTitle.setText(R.string.DordatixDetailsCo2Title);
                dotOne.getBackground().setColorFilter(AppHolder.getColor(R.color.jade_green), PorterDuff.Mode.SRC_ATOP);
                dotTwo.getBackground().setColorFilter(AppHolder.getColor(R.color.mango), PorterDuff.Mode.SRC_ATOP);
                dotThree.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                tvTextOne.setText(R.string.DordatixDetailsCo2Legend1);
                tvTextTwo.setText(R.string.DordatixDetailsCo2Legend2);
                tvTextThree.setText(R.string.DordatixDetailsCo2Legend3);
                break;
            case HUMIDITY:
                tvTitle.setText(R.string.WeatherStationNotificationsHumidityScale);
                dotOne.getBackground().setColorFilter(AppHolder.getColor(R.color.jade_green), PorterDuff.Mode.SRC_ATOP);
                // Humidity uses one green dot and two red dots, unlike the green, orange and red
                // sequence of noise and CO2.
                dotTwo.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                dotThree.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                tvTextOne.setText(R.string.DordatixDetailsHumidityLegend1);
                tvTextTwo.setText(R.string.DordatixDetailsHumidityLegend2);
                tvTextThree.setText(R.string.DordatixDetailsHumidityLegend3);
                break;
        }
    }

    public final void updateVisibility() {
        switch (sensorType) {
            case CO2:
            case NOISE:
                groupDotsWithTexts.setVisibility(toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case HUMIDITY:
                // The humidity legend additionally stays hidden for devices where
                // DeviceUtils.hidesHumidityScale returns true.
                groupDotsWithTexts.setVisibility(toggleSwitch.isChecked() && !DeviceUtils.hidesHumidityScale(device) ? View.VISIBLE : View.GONE);
                break;
            default:
                groupDotsWithTexts.setVisibility(View.GONE);
                break;
        }

        tvTurnOnNotifications.setVisibility(toggleSwitch.isChecked() ? View.GONE : View.VISIBLE);
        tvNotificationDescription.setVisibility(toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
        spinnerMax.setVisibility(toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
        // The min spinner appears only for sensors configured with showMinSpinner, currently
        // temperature, humidity and pressure.
        spinnerMin.setVisibility(toggleSwitch.isChecked() && showMinSpinner ? View.VISIBLE : View.GONE);
    }

    /**
     * Values read from the labels normally lie within the limits. A max equal to minLimit is
     * replaced by maxLimit, and a min equal to maxLimit is replaced by minLimit. For CO2, picking
     * 300 ppm as max stores 4000. The min picker is read for every sensor, including those whose
     * min spinner stays hidden.
     */
    public final void readPickerValues() {
        maxNotificationValue = readPickerValue(numberPickerMax);
        if (maxNotificationValue <= minLimit || maxNotificationValue > maxLimit) {
            maxNotificationValue = maxLimit;
        }

        minNotificationValue = readPickerValue(numberPickerMin);
        if (minNotificationValue < minLimit || minNotificationValue >= maxLimit) {
            minNotificationValue = minLimit;
        }
    }

    public final void populatePickerValues(NumberPicker numberPicker) {
        int min = minLimit;
        // Count includes both ends: CO2 gives (4000-300)/10+1 = 371 labels, "300 ppm" to "4000
        // ppm"; temperature gives (60-(-40))/1+1 = 101 labels, "-40°C" to "60°C".
        int count = ((maxLimit - min) / valueStep) + 1;

        int value = min;
        String[] formattedInts = new String[count];
        for (int i = 0; i < formattedInts.length; i++) {
            formattedInts[i] = String.format("%d%s", value, unitSuffix);
            value += valueStep;
        }

        // Picker values are label indexes from 0, not sensor readings; readPickerValue converts
        // them back.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(formattedInts.length - 1);
        numberPicker.setDisplayedValues(formattedInts);
        numberPicker.setWrapSelectorWheel(true);
    }

    public final int readPickerValue(NumberPicker picker) {
        int index = picker.getValue();
        String valueWithUnit = picker.getDisplayedValues()[index];
        // Removing the suffix, including the leading space of " ppm", leaves a plain integer
        // string that parseInt accepts, negative temperatures included.
        String value = valueWithUnit.replace(unitSuffix, "");
        return Integer.parseInt(value);
    }

    public final void selectPickerValue(NumberPicker numberPicker, Integer value) {
        if (value == null) {
            // With no value the picker keeps its current index, but the listener is still
            // attached, so both branches end with the listener set.
            numberPicker.setOnValueChangedListener(valueChangeListener);
            return;
        }
        // Only the upper bound is capped here. The index rounds down to the step: CO2 value 1005
        // gives (1005-300)/10 = 70, which selects "1000 ppm".
        value = value <= maxLimit ? value : maxLimit;
        int minValue = minLimit;
        int valueIndex = (value - minValue) / valueStep;
        // The listener is detached around setValue and reattached afterwards, so the index changes
        // without the listener attached.
        numberPicker.setOnValueChangedListener(null);
        numberPicker.setValue(valueIndex);
        numberPicker.setOnValueChangedListener(valueChangeListener);
    }

    public final void loadDefaultLimits() {
        Integer defaultMax = null;
        Integer defaultMin = null;
        switch (sensorType) {
            case CO2:
                defaultMax = CO2_DEFAULT_NOTIFICATION;
                break;
            case TEMPERATURE:
                // With comfort defaults temperature starts at 8..25 and humidity at 30..70;
                // otherwise temperature starts at 0..32 and humidity at 70..80. Pressure always
                // starts at 1000..1030.
                defaultMax = DeviceUtils.usesComfortDefaults(device) ? TEMPERATURE_MAX_DEFAULT : TEMPERATURE_MAX_ALT;
                defaultMin = DeviceUtils.usesComfortDefaults(device) ? TEMPERATURE_MIN_ALT : ZERO_DEFAULT_MIN;
                break;
            case HUMIDITY:
                defaultMax = DeviceUtils.usesComfortDefaults(device) ? HUMIDITY_MAX_ALT : HUMIDITY_MAX_HIGH;
                defaultMin = DeviceUtils.usesComfortDefaults(device) ? HUMIDITY_MIN_DEFAULT : HUMIDITY_MAX_DEFAULT;
                break;
            case NOISE:
                defaultMax = NOISE_DEFAULT_MAX;
                break;
            case PRESSURE:
                defaultMax = PRESSURE_MAX_DEFAULT;
                defaultMin = PRESSURE_MIN_ALT;
                break;
        }
        // Sensors without a case leave both thresholds null.
        maxNotificationValue = defaultMax;
        minNotificationValue = defaultMin;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("dordatixSensorType", String.valueOf(sensorType));
        // When the switch is off, both threshold extras are returned as null regardless of the
        // stored values, which the caller reads as no threshold.
        boolean isOff = !toggleSwitch.isChecked();
        intent.putExtra("dordatixNotificationMaxValue", maxNotificationValue != null && !isOff ? String.valueOf(maxNotificationValue) : null);
        intent.putExtra("dordatixNotificationMinValue", minNotificationValue != null && !isOff ? String.valueOf(minNotificationValue) : null);
        // Logs the two returned threshold strings.
        Log.d(DordatixNotificationsActivity.this, "<ENCODED>/cYeaygbFDqPoo/jOMVdDnFSCd37HQ2+pcBDAyoAxPs=</ENCODED>", intent.getStringExtra("dordatixNotificationMaxValue"), intent.getStringExtra("dordatixNotificationMinValue"));
        setResult(RESULT_OK, intent);
        // The result is set before the superclass finishes the activity, so the caller receives
        // it.
        super.onBackPressed();
    }
}
