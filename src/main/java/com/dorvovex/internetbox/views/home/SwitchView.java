/*
 * Drives the control panel for a switch device: it shows the device's power reading and, when the
 * device reports a temperature sensor, its temperature. onCreateView decides whether the
 * temperature group is shown, and initView creates and starts an EnergyUsageController that writes
 * to the energy TextView. onPause and onResume stop and restart that controller, and each
 * updateView call refreshes the temperature text. The controller field is assigned only in
 * initView, so initView must run before onPause or onResume, or they dereference null.
 */
package com.dorvovex.internetbox.views.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch;

import core.app.main.device.control.DeviceControlCallback;
import core.app.main.energy.usage.EnergyUsageController;
import app.util.DeviceUtils;

@SuppressLint("ViewConstructor")
public class SwitchView extends BaseControlDeviceView<DeviceSwitch> {

    public TextView tvEnergyUsageValue;
    public TextView tvTemperatureValue;
    public Group groupTemperature;
    public EnergyUsageController energyUsageController;

    public SwitchView(String deviceId, DeviceControlCallback callback){
        super(deviceId, callback);
    }

    /**
     * Returns the new SwitchView wrapped in a BaseRequiredView, so callers get the wrapper rather
     * than the view itself.
     */
    public static BaseRequiredView create(String deviceId, DeviceControlCallback callback) {
        return new BaseRequiredView(new SwitchView(deviceId, callback));
    }

    /**
     * Does nothing when the sensor is unsupported, leaving the existing text in place; a supported
     * sensor with a null reading shows an empty string instead of a formatted value.
     */
    public final void updateTemperature() {
        boolean temperatureSensorSupported = device.isTemperatureSensorSupported();

        if(temperatureSensorSupported) {
            Double temperature = device.getTemperature();
            String temperatureString = "";

            if (temperature != null) {
                temperatureString = DeviceUtils.formatTemperature(temperature);
            }

            tvTemperatureValue.setText(temperatureString);
        }
    }

    @Override public void initView() {
        super.initView();

        energyUsageController = new EnergyUsageController(device, tvEnergyUsageValue);
        energyUsageController.setEnabled(true);
        energyUsageController.startUpdates();

        // The current power is written at once, after the controller has already been started on
        // the same TextView.
        String formattedPower = DeviceUtils.formatPower(device.getPower());
        tvEnergyUsageValue.setText(formattedPower);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();

        boolean temperatureSensorSupported = device.isTemperatureSensorSupported();

        // GONE rather than INVISIBLE, so the temperature group takes no layout space on devices
        // without a sensor.
        groupTemperature.setVisibility(temperatureSensorSupported ? View.VISIBLE : View.GONE);

    }

    @Override public void onPause() {
        super.onPause();

        energyUsageController.stopUpdates();
    }

    @Override public void onResume() {
        super.onResume();

        energyUsageController.startUpdates();
    }

    @Override public void updateView(String id) {
        super.updateView(id);

        updateTemperature();
    }

    @Override public int getLayoutId() {
        return R.layout.view_device_control_switch;
    }

}
