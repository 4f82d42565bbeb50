/*
 * Callbacks fired when one of a camera's settings changes. There is one method per setting: record
 * type, motion sensitivity, activity level and detection frequency, each receiving the new value
 * as its model type.
 */
package com.dorvovex.internetbox.interfaces;

import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;

public interface CameraDeviceSettingsListener {

    void onRecordTypeChanged(CameraRecordType recordType);
    void onMotionSensitivityChanged(CameraMotionSensitivity motionSensitivity);
    void onActivityLevelChanged(CameraActivityLevel activityLevel);
    void onDetectionFrequencyChanged(CameraDetectionFrequency detectionFrequency);
}
