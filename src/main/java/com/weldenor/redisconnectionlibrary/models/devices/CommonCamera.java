/*
 * Shared camera state and controls: listening and two-way audio through a
 * HomeMonitorControllerInterace, camera ids, streaming and connection status, and default
 * resolutions. Mute and talk toggles call the controller with getCameraId() and then flip their
 * flags. Turning privacy on runs both toggles to switch audio off. Equality and hashing use the
 * superclass fields plus hmId, localHmId and mac.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.google.gson.annotations.SerializedName;
import com.weldenor.commonclient.Stream;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.interfaces.HomeMonitorCamera;

import camera.model.CameraCommand;
import camera.model.CameraDevice;
import geometry.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=true, of={"hmId", "localHmId", "mac"})
public abstract class CommonCamera extends DeviceCamera implements CameraDevice, HomeMonitorCamera {

    public static final String TAG = "CommonCamera";

    // Defaults returned by getDefaultResolution: 1280x720, or 640x480 when LOW is true.
    public static final int QBEE_CAMERA_RESOLUTION_WIDTH = 1280;
    public static final int QBEE_CAMERA_RESOLUTION_HEIGHT = 720;
    public static final int QBEE_CAMERA_RESOLUTION_LOW_WIDTH = 640;
    public static final int QBEE_CAMERA_RESOLUTION_LOW_HEIGHT = 480;

    public boolean isListening;
    public boolean isListeningPaused;
    public boolean talkToCamera;
    public boolean talkToCameraPaused;
    // Gson reads and writes this field under the name lanDeviceId.
    @SerializedName("lanDeviceId")
    public int hmId;
    public int localHmId;
    public boolean isStreaming;
    public int connectionStatus;
    public String mac;
    // Marked transient, so Gson leaves it out of serialization, as it does homeMonitorController.
    public transient Stream stream;
    public boolean forceMotionDetectionForRecordVideo;

    public transient HomeMonitorControllerInterace homeMonitorController;

    public enum CameraUpdateType {VIEW, REFRESH, ENVIRONMENT, RECORDINGS}

    public interface HomeMonitorControllerInterace {
        void mute(int id);
        void unmute(int id);
        boolean startTwoWayAudio(int id);
        boolean stopTwoWayAudio(int id);
    }

    public CommonCamera(String id, boolean isLocal, HomeMonitorControllerInterace hmController) {
        super(id, isLocal);
        this.homeMonitorController = hmController;
        // -1 marks an id as unassigned, and isLocal() tests localHmId against it.
        localHmId = hmId = -1;
    }

    public CommonCamera(CommonCamera camera) {
        super(camera);
    }

    public static Size getDefaultResolution(boolean LOW) {
        return LOW ?
                new Size(QBEE_CAMERA_RESOLUTION_LOW_WIDTH, QBEE_CAMERA_RESOLUTION_LOW_HEIGHT) :
                new Size(QBEE_CAMERA_RESOLUTION_WIDTH, QBEE_CAMERA_RESOLUTION_HEIGHT);
    }

    @Override
    public boolean canEqual(Object o) {
        // Lets the Lombok-generated equals reject objects that are not CommonCamera.
        return o instanceof CommonCamera;
    }

    @Override
    public boolean isReady() {
        // Ready only when connectionStatus equals 2.
        return connectionStatus == 2;
    }

    @Override
    public boolean isCommandSupported(CameraCommand command) {
        return true;
    }

    @Override
    public void forceMotionDetectionForRecordVideo() {}

    @Override
    public boolean isRecordVideoNeedsMotionDetection() {
        return false;
    }

    @Override
    public void copyData(Device device) {
        super.copyData(device);
        if(device instanceof CommonCamera) {
            CommonCamera source = (CommonCamera)device;
            isListening = source.isListening;
            isListeningPaused = source.isListeningPaused;
            talkToCamera = source.talkToCamera;
            talkToCameraPaused = source.talkToCameraPaused;
            hmId = source.hmId;
            localHmId = source.localHmId;
            isStreaming = source.isStreaming;
            connectionStatus = source.connectionStatus;
            mac = source.mac;
            homeMonitorController = source.homeMonitorController;
        }
    }

    public boolean isLocal() {
        return localHmId != -1;
    }

    @Override
    public int getCameraId() {
        // Prefers the local id: hmId 5 with localHmId -1 gives 5, and with localHmId 2 gives 2.
        return isLocal() ? localHmId : hmId;
    }

    @Override
    public Size getResolution(boolean LOW) { return getDefaultResolution(LOW); }

    @Override
    public void setHmId(int id) { this.hmId = id; }

    @Override
    public void setLocalHmId(int id) { this.localHmId = id; }

    @Override
    public void setStreaming(boolean on) { isStreaming = on; }

    @Override
    public void toggleTalkToCamera() {
        // Starting talk is blocked while privacy is on, but stopping is always allowed, which
        // turnOffToggleListen relies on. homeMonitorController must be set, or the calls below
        // throw NullPointerException.
        if(!talkToCamera && isPrivacyOn) return;
        int id = getCameraId();
        if(talkToCamera) {
            homeMonitorController.stopTwoWayAudio(id);
        } else {
            homeMonitorController.startTwoWayAudio(id);
        }
        // The flag flips whatever the controller call returns.
        talkToCamera = !talkToCamera;
    }

    @Override
    public void changePrivacy(boolean enabled) {
        super.changePrivacy(enabled);
        Log.d(TAG, "<ENCODED>UpSNfFEuO+2nU2oNS9DUZyo29vnKVpjuK7aPLrxaXocknwaJa2S0t4NRK3MdOpUr</ENCODED>" + isPrivacyOn());
        // Turning privacy on also stops two-way audio and listening; turning it off leaves audio
        // as it is.
        if(isPrivacyOn) {
            turnOffToggleListen();
        }

    }

    @Override
    public void toggleRecord() {
        super.toggleRecord();
        // Observers get a RECORDINGS update when isRecording reads false after the toggle, meaning
        // a recording has ended.
        if(!isRecording) {
            notifyObservers(CameraUpdateType.RECORDINGS);
        }
    }

    @Override
    public void toggleMute() {
        // Same rule as talk: unmuting is refused under privacy, while muting always goes through.
        if(!isListening && isPrivacyOn) return;
        int id = getCameraId();
        if(isListening) {
            homeMonitorController.mute(id);

        } else {
            homeMonitorController.unmute(id);
        }
        isListening = !isListening;
    }

    private void turnOffToggleListen() {
        // Each toggle runs only if its feature is on, so it can only switch audio off, which the
        // privacy guards permit.
        if (talkToCamera) {
            toggleTalkToCamera();
        }
        if (isListening) {
            toggleMute();
        }
    }
}
