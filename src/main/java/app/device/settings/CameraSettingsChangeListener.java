/*
 * Receives camera setting choices, writes each one into the camera settings item of the given
 * DeviceSettingsView, then reports an analytics event. Its only state is that presenter, reached
 * through DeviceSettingsView's static accessors. Record type and motion sensitivity always report
 * one fixed action. Activity level and detection frequency report a fixed action when the edited
 * device passes the DeviceUtils camera-type check, and otherwise a leveled event that depends on
 * the chosen value.
 */
package app.device.settings;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.callback.CameraSettingsListener;
import app.device.util.DeviceUtils;

public class CameraSettingsChangeListener implements CameraSettingsListener {

    public final DeviceSettingsView presenter;

    public CameraSettingsChangeListener(DeviceSettingsView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setRecordType(CameraRecordType recordType) {
        // The setting is stored before tracking, so a failure in analytics cannot skip the change.
        DeviceSettingsView.getCameraSettingsItem(presenter).setRecordType(recordType);
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeRecordingType));
    }

    @Override
    public void setMotionSensitivity(CameraMotionSensitivity sensitivity) {
        DeviceSettingsView.getCameraSettingsItem(presenter).setMotionSensitivity(sensitivity);
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeMotionSensitivity));
    }

    @Override
    public void setActivityLevel(CameraActivityLevel activityLevel) {
        DeviceSettingsView.getCameraSettingsItem(presenter).setActivityLevel(activityLevel);
        if (DeviceUtils.isQbeeCamera(DeviceSettingsView.getEditedDevice(presenter))) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeRecordingType));
        } else {
            AnalyticsAction action = new AnalyticsAction(R.string.analytics_ActivityLevel);

            // Only ALL and HIGH send an event. Any other level builds the action but sends
            // nothing. A null level would throw NullPointerException at this switch, after the
            // value has already been stored.
            switch (activityLevel) {

                case ALL:
                    action.addLevel(R.string.analytics_All).send();
                    break;
                case HIGH:
                    action.addLevel(R.string.analytics_High).send();
                    break;
            }
        }

    }

    @Override
    public void setDetectionFrequency(CameraDetectionFrequency detectionFrequency) {
        // The value is stored first, for either camera type, and the analytics branch comes after.
        DeviceSettingsView.getCameraSettingsItem(presenter).setDetectionFrequency(detectionFrequency);
        if (DeviceUtils.isQbeeCamera(DeviceSettingsView.getEditedDevice(presenter))) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeMotionSensitivity));
        } else {

            AnalyticsAction action = new AnalyticsAction(R.string.analytics_MaximumFrequency);
            // Only the three listed frequencies send an event. For example, a value other than
            // ONEMINUTE, FIFTEENMINUTES or THIRTYMINUTES leaves the built action unsent.
            switch (detectionFrequency) {

                case ONEMINUTE:
                    action.addLevel(R.string.analytics_1min).send();
                    break;
                case FIFTEENMINUTES:
                    action.addLevel(R.string.analytics_15min).send();
                    break;
                case THIRTYMINUTES:
                    action.addLevel(R.string.analytics_30min).send();
                    break;
            }
        }

    }
}
