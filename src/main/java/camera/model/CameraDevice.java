package camera.model;

import geometry.Size;

/**
 * Describes one camera device. It has sensor readings, a name, online state, resolution, and flags
 * for listening, talk, siren, recording and privacy, each with a matching toggle. It also inherits
 * the stream state from CameraState.
 */
public interface CameraDevice extends CameraState {
    /**
     * The readings are boxed Float, so an implementation may return null when a reading is not
     * available.
     */
    Float getTemperature();
    Float getIllumination();
    Float getHumidity();

    String getName();

    boolean isOnline();

    Size getResolution(boolean requestStreamingSize);

    boolean isListening();
    boolean isTalkToCamera();
    boolean isSirenOn();
    boolean isRecording();
    boolean isRecordVideoNeedsMotionDetection();

    void toggleSiren();
    void toggleRecord();
    void toggleTalkToCamera();
    void toggleSnapshot();
    void toggleMute();
    void forceMotionDetectionForRecordVideo();
    void togglePrivacy();

    /**
     * Lets callers check a CameraCommand before offering or invoking the matching toggle.
     */
    boolean isCommandSupported(CameraCommand command);

    boolean isForceMotionDetectionForRecordVideo();
}
