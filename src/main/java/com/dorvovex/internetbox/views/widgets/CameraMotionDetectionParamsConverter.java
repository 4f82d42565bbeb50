/*
 * Converts widget values into camera enums: booleans pick one of two constants, and ints are
 * rounded up to the first level whose value is at least the input.
 */
package com.dorvovex.internetbox.views.widgets;

import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;

public class CameraMotionDetectionParamsConverter {

    public static CameraRecordType toRecordType(boolean type) {
        return type ? CameraRecordType.VIDEO : CameraRecordType.PHOTO;
    }

    public static CameraMotionSensitivity toMotionSensitivity(int type) {
        // Checks LOW, then MEDIUM, then HIGH. An input between LOW's and MEDIUM's values becomes
        // MEDIUM, and anything above HIGH's value returns null.
        return type <= CameraMotionSensitivity.LOW.getValue() ? CameraMotionSensitivity.LOW :
                (type <= CameraMotionSensitivity.MEDIUM.getValue() ? CameraMotionSensitivity.MEDIUM :
                        (type <= CameraMotionSensitivity.HIGH.getValue() ? CameraMotionSensitivity.HIGH : null));
    }

    public static CameraActivityLevel toActivityLevel(boolean type) {
        // True means all activity is recorded; false keeps only the high level.
        return type ? CameraActivityLevel.ALL : CameraActivityLevel.HIGH;
    }

    public static CameraDetectionFrequency toDetectionFrequency(int type) {
        // The same rounding applies: one minute, then fifteen, then thirty minutes, and null above
        // the thirty-minute value.
        return type <= CameraDetectionFrequency.ONEMINUTE.getValue() ? CameraDetectionFrequency.ONEMINUTE :
                (type <= CameraDetectionFrequency.FIFTEENMINUTES.getValue() ? CameraDetectionFrequency.FIFTEENMINUTES :
                        (type <= CameraDetectionFrequency.THIRTYMINUTES.getValue() ? CameraDetectionFrequency.THIRTYMINUTES : null));
    }
}
