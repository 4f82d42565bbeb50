/*
 * Converts raw settings-control values into camera setting enums. The two boolean mappers choose
 * between two fixed values, and the two int mappers return the first threshold that the raw value
 * does not exceed.
 */
package app.camera.feed;

import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;

/**
 * Mapping helpers from settings control values to camera setting enums.
 */
public class CameraSettingMapper {

    /**
     * true maps to ALL and false to HIGH.
     */
    public static CameraActivityLevel toActivityLevel(boolean allEnabled) {
        return allEnabled ? CameraActivityLevel.ALL : CameraActivityLevel.HIGH;
    }

    public static CameraRecordType toRecordType(boolean videoEnabled) {
        return videoEnabled ? CameraRecordType.VIDEO : CameraRecordType.PHOTO;
    }

    /**
     * Thresholds are checked in the order ONEMINUTE, FIFTEENMINUTES, THIRTYMINUTES, and the first
     * whose getValue is at least rawValue wins. A value above THIRTYMINUTES.getValue() returns
     * null, so callers must handle null.
     */
    public static CameraDetectionFrequency toDetectionFrequency(int rawValue) {
        if (rawValue <= CameraDetectionFrequency.ONEMINUTE.getValue()) {
            return CameraDetectionFrequency.ONEMINUTE;
        }
        if (rawValue <= CameraDetectionFrequency.FIFTEENMINUTES.getValue()) {
            return CameraDetectionFrequency.FIFTEENMINUTES;
        }
        if (rawValue <= CameraDetectionFrequency.THIRTYMINUTES.getValue()) {
            return CameraDetectionFrequency.THIRTYMINUTES;
        }
        return null;
    }

    /**
     * Same scheme in the order LOW, MEDIUM, HIGH; anything above HIGH.getValue() returns null.
     */
    public static CameraMotionSensitivity toMotionSensitivity(int rawValue) {
        if (rawValue <= CameraMotionSensitivity.LOW.getValue()) {
            return CameraMotionSensitivity.LOW;
        }
        if (rawValue <= CameraMotionSensitivity.MEDIUM.getValue()) {
            return CameraMotionSensitivity.MEDIUM;
        }
        if (rawValue <= CameraMotionSensitivity.HIGH.getValue()) {
            return CameraMotionSensitivity.HIGH;
        }
        return null;
    }
}
