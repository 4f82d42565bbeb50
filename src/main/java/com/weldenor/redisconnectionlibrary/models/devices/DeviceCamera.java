package com.weldenor.redisconnectionlibrary.models.devices;

import android.graphics.Bitmap;
import android.net.Uri;

import com.weldenor.commonutilityandroid.log.Log;

import app.util.StreamUtils;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * This is a general CAMERA with motion detection
 */
@Data
@EqualsAndHashCode(callSuper=true)
@ToString
public class DeviceCamera extends ActionDevice {

    public static final String DEFAULT_STREAM_LOW_URI_SUFIX  = "live2.sdp";
    public static final String DEFAULT_STREAM_FULL_URI_SUFIX = "live1.sdp";
    public static final String STREAM_URI_PREFIX = "rtsp://";

    public String            streamFullUriSufix;
    public String            streamLowUriSufix;
    public transient Bitmap  lastImage;
    public boolean           isPrivacyOn;
    public boolean           isRecording;
    public boolean           isSirenOn;
    public boolean           isMotionDetectionOn;
    public boolean           isMotionDetectionRecordVideoOn;
    public int               motionDetectionSensivity;

    // Climate camera parts
    public boolean           isClimate;
    /**
     * Boxed and transient: they stay null until the device reports them, and serialization skips
     * them.
     */
    public transient Float   temperature;
    public transient Float   humidity;
    public transient Float   illumination;

    /**
     * Constructor
     * @param isClimate if True, camera may have the climate info
     */
    public DeviceCamera(String deviceId, boolean isClimate) {
        super(deviceId);
        this.isClimate = isClimate;
        this.deviceType = DeviceType.QBEE_CAMERA;
        this.status = DeviceStatus.ACTIVE;
        this.streamFullUriSufix = DEFAULT_STREAM_FULL_URI_SUFIX;
        this.streamLowUriSufix = DEFAULT_STREAM_LOW_URI_SUFIX;
    }

    @Override
    public Device clone() {
        return new DeviceCamera(this);
    }

    /**
     * Copy constructor; stream uri sufixes are reset to the defaults.
     */
    public DeviceCamera(DeviceCamera camera) {
        super(camera);
        // Suffixes are reset to the defaults, not copied. The two-argument constructor sets the
        // same defaults.
        this.streamFullUriSufix = DEFAULT_STREAM_FULL_URI_SUFIX;
        this.streamLowUriSufix = DEFAULT_STREAM_LOW_URI_SUFIX;
    }

    @Override
    public boolean canEqual(Object o) {
        // Lombok's equals uses this so that only DeviceCamera instances compare equal to a camera.
        return o instanceof DeviceCamera;
    }

    /**
     * Compose the camera stream uri with server uri prefix.
     * @param uriSufix some of the stream uris withour prefix
     * @return compose uri
     */
    private Uri getStreamUri(String uriSufix) {
        return Uri.parse(STREAM_URI_PREFIX + ipAddress+"/"+uriSufix);
    }

    /**
     * device can not send status and does not answer
     * @return always null
     */
    public String getStatusCommandName() {
        // Null means the camera has no status command to poll.
        return null;
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    /**
     * get camera full stream URI
     * @return full stream URI
     */
    public Uri getFullscreenStreamUri() {
        return getStreamUri(streamFullUriSufix);
    }

    /**
     * get camera low stream URI
     * @return low stream URI
     */
    public Uri getThumbStreamUri() {
        return getStreamUri(streamLowUriSufix);
    }

    @Override
    public boolean isOn() {
        // "On" means online with motion detection enabled, which is why toggle flips motion
        // detection.
        return isOnline && isMotionDetectionOn;
    }

    /**
     * Handle the incomming device value change. This method overrides
     * Parent's {@see Device#handleValueChange(String, String)} for the
     * camera specific keys.
     */
    @Override
    public boolean handleValueChange(String key, String value) {
        // The parent handles shared keys first; camera keys are checked only when it does not take
        // the key.
        if (!super.handleValueChange(key, value)) {
            try {
                switch (key) {
                    case "state:motion_detection":
                        isMotionDetectionOn = StreamUtils.parseBool(value);
                        Log.d(this, "<ENCODED>aa8SmoRK1CkQcyZ4jfYmBHO/SlvHfy030SYqHj/39XU3WhK2VoNY2uoLae10Mbs97l0LjFhXUcGcjJ7oZoU4Fg==</ENCODED>", isMotionDetectionOn);
                        break;
                    case "state:recording":
                        isRecording = StreamUtils.parseBool(value);
                        Log.d(this, "<ENCODED>OqhkbQEFcLT6jJPxmQcilHdHg6H4MkMGuLt7sKaPXucuY+LVxkNxKvQkkQ53gndq</ENCODED>", isRecording);
                        break;
                    case "state:privacy":
                        // A reported privacy state only sets the local flag; unlike togglePrivacy,
                        // no command goes back to the device.
                        changePrivacy(StreamUtils.parseBool(value));
                        break;
                    case "state:motion_detection_sens":
                        // A non-numeric value throws NumberFormatException, which the catch below
                        // logs.
                        motionDetectionSensivity = Integer.parseInt(value);
                        break;
                    case "state:record_video":
                        isMotionDetectionRecordVideoOn = StreamUtils.parseBool(value);
                        break;
                    case "state:temperature":
                        temperature = Float.parseFloat(value);
                        break;
                    case "state:humidity":
                        humidity = Float.parseFloat(value);
                        break;
                    case "state:illumination":
                        illumination = Float.parseFloat(value);
                        break;
                    default:
                        return false;
                }
            }
            catch(Exception e) {
                Log.d(this, "<ENCODED>gL+wVnHTpi5/54bGxK6HC5veGB84+eUeSHJ5+KaLf+s=</ENCODED>", key, value, "<ENCODED>uSubZDhQGNv0TuFZp7FHNzg32N1lmGKCoFDmw60YXmo=</ENCODED>", e.getMessage());
            }
        }
        // Camera keys return true even when parsing fails: the bad value is logged, the field
        // keeps its old value, and only unknown keys return false.
        return true;
    }


    /**
     * Toggle camera ON/OFF
     */
    public void toggle() { this.toggleMotionDetection();}

    /**
     * Toggle camera ON/OFF
     */
    public void toggleMotionDetection() {
        // The command carries the negated state before the local flag flips. The flag flips
        // whatever sendCommand does, and a later state:motion_detection value overwrites it.
        sendCommand("motion", "enable",  StreamUtils.toOnOff(!isMotionDetectionOn));
        isMotionDetectionOn = !isMotionDetectionOn;
        Log.d(this, "<ENCODED>c42nJ0UEgCpoQ6MwRDrU8DaJgOqkpe1WwqohioBcaZPVwMYUm8XdL5FBV2qLKIheG0EnDYuLzoJRlt3vfn8SIw==</ENCODED>", isMotionDetectionOn);

    }

    /**
     * Set motion detection sensivity and video recording on motion.
     * @param sensivity sensivity for motion detection
     * @param detectVideoRecoring recoring video
     */
    public void setMotionDetectionConfig(int sensivity, boolean detectVideoRecoring){
        // Sends two separate commands, sensitivity first.
        changeMotionDetectionSensivity(sensivity);
        changeMotionDetectionEnableVideo(detectVideoRecoring);
    }


    /**
     *  Toggle camera Privace ON/OFF state
     */
    public void togglePrivacy() {
        sendCommand("privacy", "enable",  StreamUtils.toOnOff(!isPrivacyOn));
        isPrivacyOn = !isPrivacyOn;
    }


    /**
     *  Toggle camera Siren ON/OFF state
     */
    public void toggleSiren() {
        // The word depends on the current state: "stop" while the siren is on, "start" otherwise.
        sendCommand("siren", "status",  isSirenOn ? "stop" :"start");
        isSirenOn = !isSirenOn;
    }

    /**
     *  Toggle camera Recording ON/OFF state
     */
    public void toggleRecord() {
        // The status word is built from the negated state, so an idle camera is sent the start
        // word.
        sendCommand("videorecording", "status", StreamUtils.toStartStop(!isRecording));
        isRecording = !isRecording;
        Log.d(this, "<ENCODED>XxAVm6yxxS6Adwt5hZIzwxNFv6hYe0loVfK6DSnVW+J1MZn3clAxXZ2DYFMmhHHi</ENCODED>", isRecording);

    }

    /**
     *  Make camera take a snapshot
     */
    public void toggleSnapshot() {
        sendCommand("snapshot", true);
    }

    /**
     * Change the local privacy state.
     */
    public void changePrivacy(boolean privacy) {
        isPrivacyOn = privacy;
    }

    /**
     * Set the motion detection sensivity
     * @param sensitivity motion detection sensivity value
     */
    public void changeMotionDetectionSensivity(int sensitivity) {
        sendCommand("motion_params", "value",  sensitivity);
        this.motionDetectionSensivity = sensitivity;
    }

    /**
     * Set if motion detection will enable video recording or not
     * @param enable true to record video on motion
     */
    public void changeMotionDetectionEnableVideo(boolean enable) {
        sendCommand("record_video_on_motion", "enable",  StreamUtils.toOnOff(enable));
        this.isMotionDetectionRecordVideoOn = enable;
    }

    /**
     * Copy persistent data between device objects.
     * @param another device to copy the data from
     */
    public void copyData(Device another){
        super.copyData(another);
        // From a non-camera device only the parent's data is copied.
        if (another instanceof DeviceCamera) {
            DeviceCamera that = ((DeviceCamera)another);
            this.streamFullUriSufix = that.streamFullUriSufix;
            this.streamLowUriSufix = that.streamLowUriSufix;
            // The same Bitmap object is shared, not duplicated.
            this.lastImage = that.lastImage;

            this.isPrivacyOn = that.isPrivacyOn;
            this.isRecording = that.isRecording;
            this.isSirenOn = that.isSirenOn;
            this.isMotionDetectionOn = that.isMotionDetectionOn;
            this.isMotionDetectionRecordVideoOn = that.isMotionDetectionRecordVideoOn;
            this.motionDetectionSensivity = that.motionDetectionSensivity;

            this.temperature = that.temperature;
            this.humidity = that.humidity;
            this.illumination = that.illumination;
            this.isClimate = that.isClimate;
        }
    }
}
