/*
 * Receiver for changes to a camera's motion detection and recording settings; each setter takes
 * the camera model type for its setting.
 */
package app.ui.callback;

import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;

public interface CameraSettingsListener {
    void setMotionSensitivity(CameraMotionSensitivity level);

    void setRecordType(CameraRecordType recordType);

    void setActivityLevel(CameraActivityLevel level);

    void setDetectionFrequency(CameraDetectionFrequency frequency);
}
