/*
 * List row for camera detection settings whose texts and bound values depend on the device type.
 * The plain setters store the four setting values and the listener without redrawing. The update
 * methods store a pair and refresh the row. updateHolder does nothing until a device type is set.
 * After that, DeviceUtils picks one of two branches, which selects a set of string resource ids
 * for titles and buttons. The branch also decides which pair is bound: activity level with
 * detection frequency, or record type with motion sensitivity.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.interfaces.CameraDeviceSettingsListener;
import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraSettings;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

public class RVCameraSettings extends BaseRecyclerViewItem {

    /**
     * Only the pair matching the device type's branch is shown; the other pair is stored but never
     * bound.
     */
    private CameraMotionSensitivity motionSensitivity;
    private CameraRecordType recordType;
    private CameraDetectionFrequency detectionFrequency;
    private CameraActivityLevel activityLevel;

    private DeviceType deviceType;
    private CameraDeviceSettingsListener settingsListener;

    public RVCameraSettings(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_CAMERA_SETTINGS;
    }

    public CameraRecordType getRecordType() {
        return recordType;
    }

    public void setRecordType(CameraRecordType cameraRecordType) {
        this.recordType = cameraRecordType;
    }

    public CameraMotionSensitivity getMotionSensitivity() {
        return motionSensitivity;
    }

    public void setMotionSensitivity(CameraMotionSensitivity motionSensitivity) {
        this.motionSensitivity = motionSensitivity;
    }

    public CameraActivityLevel getActivityLevel() {
        return activityLevel;
    }

    public void setActivityLevel(CameraActivityLevel activityLevel) {
        this.activityLevel = activityLevel;
    }

    public CameraDetectionFrequency getDetectionFrequency() {
        return detectionFrequency;
    }

    public void setDetectionFrequency(CameraDetectionFrequency detectionFrequency) {
        this.detectionFrequency = detectionFrequency;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setSettingsListener(CameraDeviceSettingsListener settingsListener) {
        this.settingsListener = settingsListener;
    }

    /********************
     * UDPATE ITEM
     ********************/

    @Override
    protected void updateHolder(VHBase vhBase) {
        VHCameraSettings vh = (VHCameraSettings) vhBase;
        // Without a device type this hook leaves the holder as the base binding left it.
        if (vh != null && deviceType != null) {
            vh.setDeviceType(deviceType);
            // True selects activity level and detection frequency plus the first id of each
            // ternary below. False selects record type, motion sensitivity and the second ids.
            boolean isLogitech = DeviceUtils.isLogitechCamera(deviceType);
            bindTitles(vh, isLogitech);
            bindButtons(vh, isLogitech);

            if (isLogitech) {
                vh.bindDetectionSettings(activityLevel, detectionFrequency);
            } else {
                vh.bindRecordSettings(recordType, motionSensitivity);
            }
            vh.setSettingsListener(settingsListener);
        }
    }

    private void bindTitles(VHCameraSettings vh, boolean isLogitech) {
        // Each ternary picks a string resource id from the flag and resolves it through AppHolder.
        // The four strings reach the holder as a title pair and a sensitivity pair.
        int titleResourceId = isLogitech ? 2131886919 : 2131889207;
        int detectionTitleResourceId = isLogitech ? 2131886912 : 2131889129;
        int sensitivityTitleResourceId = isLogitech ? 2131886914 : 2131887281;
        int sensitivityContentDescriptionTitle = isLogitech ? 2131886915 : 2131887846;
        vh.setTitles(AppHolder.getString(titleResourceId),
                AppHolder.getString(detectionTitleResourceId));
        vh.setSensitivityTitle(AppHolder.getString(sensitivityTitleResourceId),
                AppHolder.getString(sensitivityContentDescriptionTitle));
    }

    private void bindButtons(VHCameraSettings vh, boolean isLogitech) {
        vh.setDetectionInfo(AppHolder.getString(isLogitech ? 2131886920 : 2131886978),
                AppHolder.getString(isLogitech ? 2131886913 : 2131889130));
        // The three button labels come from the same flag, passed in the order video, picture,
        // none as the variable names give them.
        int crtVideobuttonId = isLogitech ? 2131886916 : 2131889122;
        int crtPictureButtonId = isLogitech ? 2131886917 : 2131889123;
        int crtNoneButtonId = isLogitech ? 2131886918 : 2131889121;
        vh.setButtonTexts(AppHolder.getString(crtVideobuttonId),
                AppHolder.getString(crtPictureButtonId),
                AppHolder.getString(crtNoneButtonId));
    }

    /**
     * Use this instead of the plain setters once the row is shown, because only the update methods
     * refresh it in the container by id.
     */
    public void updateRecordSettings(CameraRecordType recordType, CameraMotionSensitivity motionSensitivity) {
        this.recordType = recordType;
        this.motionSensitivity = motionSensitivity;
        refreshItemOnList();
    }

    /**
     * Same as updateRecordSettings but for the other pair. Both do a full item update rather than
     * a payload update.
     */
    public void updateDetectionSettings(CameraActivityLevel activityLevel, CameraDetectionFrequency detectionFrequency) {
        this.activityLevel = activityLevel;
        this.detectionFrequency = detectionFrequency;
        refreshItemOnList();
    }
}
