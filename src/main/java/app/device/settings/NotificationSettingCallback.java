/*
 * On a successful camera settings fetch, copies the iphone_notification parameter into the edited
 * device's push-notification flag, then refreshes the presenter's motion-detection switch.
 */
package app.device.settings;

import com.dorvovex.internetbox.model.CameraSettings;

import app.json.ErrorConsumer;

public class NotificationSettingCallback extends ErrorConsumer {
    public final DeviceSettingsView presenter;

    public NotificationSettingCallback(DeviceSettingsView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        CameraSettings settings = (CameraSettings) object;
        DeviceSettingsView.getEditedDevice(presenter).setPushNotificationEnabled(settings.isCameraParamOn("iphone_notification"));
        DeviceSettingsView.refreshMotionDetectionSwitch(presenter);
    }
}
