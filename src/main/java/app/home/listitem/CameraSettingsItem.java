/*
 * Binds a camera settings row showing two settings whose labels, options and selected values
 * depend on the device type. updateHolder has DeviceUtils classify the type once. It then fills
 * setting 1 through bindRecordSettings and setting 2 through bindMotionSettings, each choosing
 * between two string sets by that flag, and selects the matching pair of values. The item keeps
 * two value pairs: activity level with detection frequency for types the check flags, and record
 * type with motion sensitivity for the rest. Only the combined setters redraw the row.
 */
package app.home.listitem;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraSettings;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import app.ui.callback.CameraSettingsListener;
import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;
import app.camera.events.ListItemViewHolder;
import app.device.util.DeviceUtils;

public class CameraSettingsItem extends ListItem {

    public CameraRecordType recordType;
    public CameraMotionSensitivity motionSensitivity;
    public CameraActivityLevel activityLevel;
    public CameraDetectionFrequency detectionFrequency;
    /**
     * Must be set before binding. While it is null, updateHolder binds nothing, not even the
     * listener.
     */
    public DeviceType deviceType;
    public CameraSettingsListener controlSettings;

    public CameraSettingsItem(ListItemContent content) {
        super(content);
        this.viewType = HomeListItemType.LIST_ITEM_CAMERA_SETTINGS;
    }

    public void setRecordType(CameraRecordType recordType) {
        this.recordType = recordType;
    }

    public CameraDetectionFrequency getDetectionFrequency() {
        return detectionFrequency;
    }

    public CameraMotionSensitivity getMotionSensitivity() {
        return motionSensitivity;
    }

    public CameraRecordType getRecordType() {
        return recordType;
    }

    @Override
    public void updateHolder(ListItemViewHolder holder) {
        VHCameraSettings controller = ((VHCameraSettings) holder);
        if (controller == null || deviceType == null) {
            return;
        }
        // Update passed holder
        controller.setDeviceType(deviceType);
        // The flag picks the string sets in both bind helpers and decides which value pair is
        // selected. The other pair is stored but not shown.
        boolean isLogitechCamera = DeviceUtils.isLogitechCameraType(deviceType);
        bindRecordSettings(controller, isLogitechCamera);
        bindMotionSettings(controller, isLogitechCamera);
        if (isLogitechCamera) {
            controller.selectLevelAndFrequency(activityLevel, detectionFrequency);
        } else {
            controller.selectTypeAndSensitivity(recordType, motionSensitivity);
        }
        // The listener is attached only after the values have been selected.
        controller.setListener(controlSettings);
    }

    public final void bindMotionSettings(VHCameraSettings holder, boolean isLogitechCamera) {
        // Setting 2 gets a title, a hint and three options; the unflagged set offers low, medium
        // and high sensitivity.
        holder.setSetting2Label(
                AppHolder.getString(isLogitechCamera ? R.string.LogiCircleNotificationsTitle2 : R.string.MotionSensitivity),
                AppHolder.getString(isLogitechCamera ? R.string.LogiCircleNotificationHint2 : R.string.motion_detection_sensitivity_description));
        holder.setSetting2Options(AppHolder
                        .getString(isLogitechCamera ? R.string.LogiCircleNotificationSetting2Option1 : R.string.m_detection_sens_low),
                AppHolder
                        .getString(isLogitechCamera ? R.string.LogiCircleNotificationSetting2Option2 : R.string.m_detection_sens_med),
                AppHolder
                        .getString(isLogitechCamera ? R.string.LogiCircleNotificationSetting2Option3 : R.string.m_detection_sens_high));
    }

    public final void bindRecordSettings(VHCameraSettings holder, boolean isLogitechCamera) {
        // Setting 1 gets a title, a hint and two options; the unflagged set offers photo and
        // video.
        holder.setSetting1Label(
                AppHolder.getString(isLogitechCamera ? R.string.LogiCircleNotificationsTitle1 : R.string.record_on_motion),
                AppHolder.getString(isLogitechCamera ? R.string.LogiCircleNotificationHint1 : R.string.motion_detection_description_ON));
        holder.setSetting1Options(
                AppHolder.getString(isLogitechCamera ? R.string.LogiCircleNotificationSetting1Option1 : R.string.Photo),
                AppHolder.getString(isLogitechCamera ? R.string.LogiCircleNotificationSetting1Option2 : R.string.Video)
        );
    }

    public void setRecordAndSensitivity(CameraRecordType recordType, CameraMotionSensitivity sensitivity) {
        this.recordType = recordType;
        this.motionSensitivity = sensitivity;
        // Redraws the row once so both new values appear together. The single setters only store a
        // value for the next bind.
        refreshItemOnList();
    }

    public void setActivityAndFrequency(CameraActivityLevel activityLevel,
                                        CameraDetectionFrequency frequency) {
        this.activityLevel = activityLevel;
        this.detectionFrequency = frequency;
        // Does the same as setRecordAndSensitivity, for the other value pair.
        refreshItemOnList();
    }


    public CameraActivityLevel getActivityLevel() {
        return activityLevel;
    }

    public void setActivityLevel(CameraActivityLevel activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setDetectionFrequency(CameraDetectionFrequency detectionFrequency) {
        this.detectionFrequency = detectionFrequency;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setControlSettings(CameraSettingsListener controlSettings) {
        this.controlSettings = controlSettings;
    }

    public void setMotionSensitivity(CameraMotionSensitivity motionSensitivity) {
        this.motionSensitivity = motionSensitivity;
    }
}
