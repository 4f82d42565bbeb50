/*
 * Extends the stream contract with the controls and readings a camera view offers: recording,
 * audio, privacy, snapshot, siren, talk-back and sensor values. It also asks for a resolution for
 * the full view or a thumbnail.
 */
package com.weldenor.camerastreamlibrary.interfaces;

import com.weldenor.commonutilityjava.models.Dimension;

public interface CameraViewInterface extends CameraStreamInterface {
    Dimension getResolution(boolean forThumb);

    boolean isListening();

    boolean isRecording();

    void toggleRecord();

    void toggleMute();

    boolean isForceMotionDetectionForRecordVideo();

    void forceMotionDetectionForRecordVideo();

    boolean isRecordVideoNeedsMotionDetection();

    void togglePrivacy();

    void toggleSnapshot();

    boolean isSirenOn();

    boolean isOnline();

    /**
     * These boxed Float returns may be null, so callers should check them before unboxing.
     */
    Float getIllumination();

    Float getTemperature();

    Float getHumidity();

    String getName();

    boolean isCommandSupported(CameraCommand command);

    boolean isTalkToCamera();

    void toggleTalkToCamera();

    void toggleSiren();
}
