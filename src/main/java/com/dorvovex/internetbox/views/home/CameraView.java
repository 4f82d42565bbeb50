/*
 * Shows the control screen for a camera device by placing a CameraDetailView widget inside the
 * inflated layout and passing lifecycle, update and device calls on to it. Toggling the switch
 * runs the base handling and then sends an on or off analytics event.
 */
package com.dorvovex.internetbox.views.home;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.Optional;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;

import app.device.settings.CameraDetailView;
import app.callbacks.WakeableCallback;

@SuppressLint("ViewConstructor")
public class CameraView extends BaseControlDeviceView<DeviceCamera> {

    /**
     * Created along with the view. inflateYourself adds it to the layout and initView sets its
     * listeners and device.
     */
    public CameraDetailView switchWidget = new CameraDetailView();

    public CameraView(String deviceID, WakeableCallback callback) {
        super(deviceID, callback);
    }

    public static BaseRequiredView create(String deviceID, WakeableCallback callback) {
        return new BaseRequiredView(new CameraView(deviceID, callback));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_device_control_camera;
    }

    @Override
    public void updateWidget() {
        if (switchWidget != null) {
            switchWidget.setSwitchState(device);
        }
    }

    @Override
    public void inflateYourself() {
        super.inflateYourself();

        ((ViewGroup) getChildAt(0)).addView(switchWidget);
        switchWidget.retry();
    }

    @Override
    public void initView() {
        super.initView();

        // bind widget listeners
        switchWidget.setOnCheckedChangeListener(this);
        switchWidget.setSettingsButtonListener(v -> onButtonSettingsClick());
        switchWidget.setDevice(device);
    }

    @Optional
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);

        // The analytics event follows the new checked state: true sends the On label and false the
        // Off label.
        AnalyticsAction.build(R.string.analytics_Surveillance, isChecked ? R.string.analytics_On : R.string.analytics_Off)
                .send();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (switchWidget != null) {
            switchWidget.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (switchWidget != null) {
            switchWidget.onResume();
        }
    }

    @Override
    public void updateView(String deviceID) {
        super.updateView(deviceID);

        if (switchWidget != null) {
            // The widget refreshes from the same device id and then uses the device to decide
            // whether its switch is shown.
            switchWidget.updateView(deviceID);
            switchWidget.setSwitchVisible(device);
        }
    }
}
