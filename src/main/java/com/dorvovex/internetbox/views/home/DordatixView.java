/*
 * Shows a card for one Dordatix device with one row per sensor, plus a label saying how long ago
 * the device last reported. onCreateView fills an ordered map from each sensor to its row field,
 * then lays out the rows. updateView reacts to named field changes: a time field refreshes the
 * label, a capabilities field re-lays out all rows, and a sensor's state field refreshes that one
 * row. Tapping a row tracks an analytics action and opens the chart screen for that sensor,
 * passing the device id.
 */
package com.dorvovex.internetbox.views.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dordatix.DordatixChartActivity;
import com.dorvovex.internetbox.model.DordatixSensorType;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder;
import com.dorvovex.internetbox.views.viewholders.SensorViewHolder;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix.Sensor;

import app.callbacks.WakeableCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Hosts the sensor rows of one Dordatix device: shows those the device reports, refreshes their
 * values, and opens a chart when a row is tapped.
 */
@SuppressLint("ViewConstructor")
public class DordatixView extends BaseControlDeviceView<DeviceDordatix> {

    @Override
    public int getLayoutId() {
        return R.layout.view_device_control_dordatix;
    }

    /**
     * Insertion order is the display order, so the first and last visible rows found while
     * iterating match the top and bottom rows on screen.
     */
    public Map<Sensor, SensorViewHolder> sensorViews = new LinkedHashMap<>();

    public SensorViewHolder temperature;
    public SensorViewHolder co2;
    public SensorViewHolder humidity;
    public SensorViewHolder noise;
    public SensorViewHolder pressure;
    public TextView infoLabel;

    public DordatixView(String deviceId, WakeableCallback wakeableCallback) {
        super(deviceId, wakeableCallback);
    }

    /**
     * Static factory that wraps a new view in the BaseRequiredView the caller expects.
     */
    public static BaseRequiredView create(String deviceId, WakeableCallback wakeableCallback) {
        return new BaseRequiredView(new DordatixView(deviceId, wakeableCallback));
    }

    public final void updateInfoLabel() {
        String timeAgo = "";
        if (device.getLastUpdate() != null) {
            // getLastUpdate is read as seconds and scaled to milliseconds; with no timestamp the
            // label is set to an empty string.
            Date date = new Date(device.getLastUpdate() * 1000);
            long timeInMill = date.getTime();
            // Relative text uses minute resolution, so a report 5 minutes old renders as a phrase
            // such as "5 minutes ago".
            timeAgo = String.valueOf(DateUtils.getRelativeTimeSpanString(timeInMill, Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS));
        }

        infoLabel.setText(timeAgo);

        // Every label refresh also re-applies the analytics strings, so all five row fields must
        // already be bound before this runs.
        setAnalyticsInfos();
    }

    /**
     * Shows the rows for sensors the device lists and hides the rest, then fixes the separators so
     * only the first visible row draws a top line and only the last has no bottom-line indent. For
     * example, with device sensors [CO2, NOISE], the loop hides TEMPERATURE, HUMIDITY and
     * PRESSURE. CO2 gets the top line, and NOISE gets the zero margin. If nothing is visible,
     * every row ends up GONE.
     */
    public final void updateSensors() {
        List<Sensor> visibleSensors = device.getSensors();
        CellOptionViewHolder firstVisibleView = null;
        CellOptionViewHolder lastVisibleView = null;

        for (Sensor sensor : sensorViews.keySet()) {
            SensorViewHolder sensorView = sensorViews.get(sensor);

            if (visibleSensors.contains(sensor)) {
                if (firstVisibleView == null) {
                    firstVisibleView = sensorView;
                }

                sensorView.setValue(device.getSensorValueText(sensor));
                sensorView.setSensorState(device.getSensorState(sensor));

                sensorView.setVisibility(View.VISIBLE);
                // Each visible row is reset to the default margin and no top line first, so a row
                // that was first or last in an earlier pass loses that styling; the two fix-ups
                // after the loop then apply it again.
                sensorView.setBottomLineLeftMarigin(R.dimen.cell_option_line_left_margin);
                sensorView.setTopLineVisible(false);
                lastVisibleView = sensorView;
            } else {
                sensorView.setVisibility(View.GONE);
            }
        }

        if (firstVisibleView != null) {
            firstVisibleView.setTopLineVisible(true);
        }
        if (lastVisibleView != null) {
            lastVisibleView.setBottomLineLeftMarigin(R.dimen.cell_option_line_no_left_margin);
        }
    }

    public final void setAnalyticsInfos() {
        temperature.setAnalyticsInfo(R.string.analytics_Dordatix_TemperatureSensor);
        co2.setAnalyticsInfo(R.string.analytics_Dordatix_CO2Sensor);
        humidity.setAnalyticsInfo(R.string.analytics_Dordatix_HumiditySensor);
        noise.setAnalyticsInfo(R.string.analytics_Dordatix_NoiseSensor);
        pressure.setAnalyticsInfo(R.string.analytics_Dordatix_PressureSensor);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();

        // The row fields must already be set by the time super returns; the map order here fixes
        // the on-screen order used by updateSensors.
        sensorViews.put(Sensor.TEMPERATURE, temperature);
        sensorViews.put(Sensor.CO2, co2);
        sensorViews.put(Sensor.HUMIDITY, humidity);
        sensorViews.put(Sensor.NOISE, noise);
        sensorViews.put(Sensor.PRESSURE, pressure);

        // Rows are laid out before the label refresh, which also sets the rows' analytics strings.
        updateSensors();
        updateInfoLabel();
    }

    @Override
    public void updateView(String updatedField) {
        super.updateView(updatedField);

        // A null field name runs only the base class update.
        if (updatedField != null) {
            switch (updatedField) {
                case "state:time_utc":
                    updateInfoLabel();
                    updateInfoLabel();
                    break;
                case "meta:capabilities":
                    updateSensors();
                    break;

                default:
                    try {
                        // A state field's name maps to its sensor by upper-casing, so "state:co2"
                        // becomes CO2; any other name throws in valueOf and the catch drops it.
                        Sensor sensor = Sensor.valueOf(updatedField.replace("state:", "").toUpperCase(Locale.ROOT));
                        // Only a visible row is refreshed. A hidden sensor gets its value the next
                        // time updateSensors runs.
                        updateSensor(sensor);
                    } catch (Throwable e) {
                        // fields that are not sensors are ignored
                    }
            }

        }
    }

    public final void updateSensor(Sensor sensor) {
        SensorViewHolder sensorView = sensorViews.get(sensor);

        // A hidden row is left stale, because updateSensors writes fresh values whenever it makes
        // a row visible.
        if (sensorView.getVisibility() == View.VISIBLE) {
            sensorView.setValue(device.getSensorValueText(sensor));
            sensorView.setSensorState(device.getSensorState(sensor));
        }
    }

    /**
     * The tapped view's id selects the chart type, e.g. the noise row opens NOISE_POLLUTION. The
     * view is cast to a SensorViewHolder to read the analytics string resource that
     * setAnalyticsInfos stored on it.
     */
    public void onChartsClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_INFO", device.getId());

        DordatixSensorType type = null;
        switch (view.getId()) {
            case R.id.temperature:
                type = DordatixSensorType.TEMPERATURE;
                break;
            case R.id.humidity:
                type = DordatixSensorType.HUMIDITY;
                break;
            case R.id.co2:
                type = DordatixSensorType.CO2;
                break;
            case R.id.noise:
                type = DordatixSensorType.NOISE_POLLUTION;
                break;
            case R.id.pressure:
                type = DordatixSensorType.AIR_PRESSURE;
                break;
        }
        bundle.putString("dordatixSensorType", type.name());

        TrackingHelper.trackAction(AppHolder.getString(((SensorViewHolder)view).getAnalyticsInfo()));
        BaseNavigationUtils.changeActivity(DordatixChartActivity.class, bundle);
    }
}
