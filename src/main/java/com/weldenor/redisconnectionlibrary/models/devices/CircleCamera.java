/*
 * Camera whose video recording can require motion detection to be on first, so a record request
 * may switch motion detection on and finish recording later. A pending request lives in the
 * inherited forceMotionDetectionForRecordVideo flag. forceMotionDetectionForRecordVideo() sets the
 * flag, and toggleRecord() either enables motion detection or records directly.
 * handleValueChange() then starts recording or toggles motion detection as state updates arrive.
 * The class also tracks record-all and frequency settings and service plan features parsed from
 * incoming values.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import camera.model.CameraCommand;
import app.model2.ServicePlanFeatures;
import app.util.StreamUtils;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=true)
public class CircleCamera extends CommonCamera{

    public boolean isMotionDetectionRecordAllOn;
    public int motionDetectionFrequency;
    public ServicePlanFeatures servicePlanFeatures;

    public enum Model {
        CIRCLE ("Circle"),
        CIRCLE2 ("Circle2");

        public final String text;

        Model(final String text) {
            this.text = text;
        }

        @Override
        public String toString() { return text; }

        /**
         * Compares device.getModel() with the enum text exactly, so a model of "Circle2" matches
         * only the second check.
         */
        public static boolean isLogitechCircle(Device device){
            return device.getModel().equals(CIRCLE.toString());
        }
        public static boolean isLogitechCircle2(Device device){
            return device.getModel().equals(CIRCLE2.toString());
        }
    }

    /**
     * Passes isLocal as false to the superclass and tags the device with its camera type constant.
     */
    public CircleCamera(String id, HomeMonitorControllerInterace homeMonitorController) {
        super(id, false, homeMonitorController);
        deviceType = DeviceType.LOGITECH_CAMERA;
    }

    public CircleCamera(CircleCamera camera) {
        super(camera);
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof CircleCamera;
    }

    @Override
    public void copyData(Device device) {
        super.copyData(device);
        // Only a CircleCamera source copies these fields. servicePlanFeatures is assigned by
        // reference, so both objects share one instance.
        if(device instanceof CircleCamera) {
            CircleCamera source = (CircleCamera)device;
            isMotionDetectionRecordAllOn = source.isMotionDetectionRecordAllOn;
            motionDetectionFrequency = source.motionDetectionFrequency;
            servicePlanFeatures = source.servicePlanFeatures;
        }
    }

    @Override
    public Device clone() {
        return new CircleCamera(this);
    }

    @Override
    public boolean isCommandSupported(CameraCommand command) {
        // Only listening and recording are reported as supported; every other command returns
        // false.
        switch (command) {
            case LISTEN:
            case RECORD:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void forceMotionDetectionForRecordVideo() {
        Log.d(this, "<ENCODED>c/RUsCHSMXmukop2ngIsabAwNA4kJ+ZhDp6CjRrDLitFSwy5KsDCTjLIOXbYexfcXEYwwW2m78iLOTYohoe6xw==</ENCODED>");
        // Only sets the flag; toggleRecord() and handleValueChange() act on it.
        forceMotionDetectionForRecordVideo = true;
    }

    @Override
    public boolean isReady() {
        // Always ready, unlike CommonCamera, which checks connectionStatus.
        return true;
    }

    @Override
    public boolean supportsActionCondition(String field) {
        return "motiondetected".equals(field);
    }

    @Override
    public boolean handleValueChange(String key, String value) {
        if(!super.handleValueChange(key, value)) {
            switch(key) {
                case "state:activity":
                    isMotionDetectionRecordAllOn = StreamUtils.parseBool(value);
                    break;
                case "state:frequency":
                    // A non-numeric value throws NumberFormatException out of this method.
                    motionDetectionFrequency = Integer.parseInt(value);
                    break;
                case "meta:raw_features":
                    parseServicePlanFeatures(value);
                    break;
                default:
                    return false;
            }
        }
        // Complete a pending forced-motion-detection recording once the camera state changes
        switch (key) {
            // Reached only when a handler above accepted the key, because unhandled keys have
            // already returned false. So these two keys take effect here only if the superclass
            // handles them.
            case "state:motion_detection":
                // Motion detection is now on for a pending request, so recording starts through
                // the superclass, bypassing the forced branch of this class's toggleRecord().
                if(forceMotionDetectionForRecordVideo && isMotionDetectionOn && !isRecording) {
                    Log.d(this, "<ENCODED>vHXCsRBlbkPygY4q+im1PO1kaGgc/cGSTGmeas/PNplualWtivaAEhw1qvDPisRtW1YUmZ6k3fclcWKEQ9UvHA==</ENCODED>", key, value, key);
                    super.toggleRecord();
                }
                break;
            case "state:recording":
                if(forceMotionDetectionForRecordVideo && isMotionDetectionOn && !isRecording) {
                    // Clears the pending request and toggles motion detection, which is on at this
                    // point.
                    forceMotionDetectionForRecordVideo = false;
                    toggleMotionDetection();

                }
                break;
        }
        return true;
    }

    @Override
    public boolean isRecordVideoNeedsMotionDetection() {
        // True only when the camera is neither recording nor running motion detection.
        return !isRecording && !isMotionDetectionOn;
    }

    @Override
    public void toggleRecord() {
        // With a pending request and neither recording nor motion detection on, only motion
        // detection is enabled, and handleValueChange starts recording later. In every other case
        // the flag is cleared and recording is toggled directly.
        if(forceMotionDetectionForRecordVideo) {
            Log.d(this, "<ENCODED>C6p5A5SpLW6JkN0cFEaP5d17rlWr9+LrhWhN2fzmhrgx5pZBFlA6fjfXK/hi0gPYySiVoYqheF9UETFtmtnANZuYZfinhfPGmucRco4unIc=</ENCODED>", isRecording, isMotionDetectionOn);
            if(!isRecording && !isMotionDetectionOn) {
                Log.d(this, "<ENCODED>HawDSmGRF8887uzaeF1vamBfJABGf55ZFBwzOQzYyhk=</ENCODED>", "<ENCODED>/zGLgw/NgfFH4JICaugnPBFPMuXiBvwieE1VO/xFU7+tsQVq0R3d/1XKJNb0ahrZWYyrKuFDMw0rTliv8Ik4Mw==</ENCODED>");
                toggleMotionDetection();
                // Observers are told by this string that motion detection was switched on to serve
                // a record request.
                notifyObservers("force_motion_detection_for_circle_recording");
            } else {
                forceMotionDetectionForRecordVideo = false;
                // Example: recording with motion detection on gives rescuing true, so both
                // recording and motion detection are toggled. Motion detection on without
                // recording gives false, so only recording is toggled.
                boolean rescuing = isRecording && isMotionDetectionOn;
                Log.d(this, "<ENCODED>qEJK2LFk4LS8hD8rpb3/e8F0iUDN3voNQSS16Srs/ew=</ENCODED>", isRecording, isMotionDetectionOn, rescuing);
                super.toggleRecord();
                Log.d(this, "<ENCODED>6795O/n4uftcBRMZ/N/WrIgIlLyj0B0BDi9j7rSucEPtKU8INkO2CuU55UtS4qeHdX8W9Ui7eh0t3p6r5gjIhVXI8DLiroVsgXR245Bkzyg=</ENCODED>", isRecording, isMotionDetectionOn);
                if(rescuing) {
                    toggleMotionDetection();
                    Log.d(this, "toggleRecord + forceMotionDetectionForRecordVideo 2", isRecording, isMotionDetectionOn);
                }
            }
        } else {
            super.toggleRecord();
        }
    }

    public void parseServicePlanFeatures(String json) {
        servicePlanFeatures = ServicePlanFeatures.fromJson(json);
    }

    public void setMotionDetectionNotifications(int frequency, boolean recordAll) {
        // Both settings are updated before the push token is added.
        changeMotionDetectionRecordAll(recordAll);
        changeMotionDetectionFrequency(frequency);
        addPushToken();
    }

    public void removeMotionDetectionNotifications() {
        removePushToken();
    }

    public void changeMotionDetectionFrequency(int frequency) {
        // With id "cam1" and frequency 30 the key becomes "SET/device:cam1:state:frequency/30".
        // The field is set even when getRedis() returns null and setKey sends nothing.
        setKey("SET/device:%s:state:frequency/%s", String.valueOf(frequency));
        motionDetectionFrequency = frequency;
    }

    public void changeMotionDetectionRecordAll(boolean enabled) {
        // Record-all is encoded as "1" or "0" in the key, and the local flag follows it.
        setKey("SET/device:%s:state:activity/%s", enabled ? "1" : "0");
        isMotionDetectionRecordAllOn = enabled;
    }
}
