/*
 * Routes stream start and stop requests for camera view holders through one static
 * StreamController. Each entry point reads the holder's CameraState and checks its streaming,
 * privacy or readiness flags before calling the controller. setController must run first, because
 * every path that reaches the controller dereferences the static field.
 */
package camera.stream;

import com.weldenor.camerastreamlibrary.viewholders.BaseCameraViewHolder;
import com.weldenor.commonutilityandroid.log.Log;

import camera.model.CameraState;

public class CameraStreamHelper {

    /**
     * Does the actual stream work; isBusy lets onCameraSelected ignore selections while the
     * controller is occupied.
     */
    public interface StreamController {
        void startStream(BaseCameraViewHolder baseCameraViewHolder);
        void stopStream(CameraState cameraState);
        boolean isBusy();
    }

    /**
     * Shared by all callers, and null until setController is called.
     */
    public static StreamController controller;

    public static void setController(StreamController streamController){
        CameraStreamHelper.controller = streamController;
    }

    /**
     * A running stream is stopped before a new start, so the controller is never asked to start an
     * already streaming camera. With privacy on, the stop still happens and no start follows.
     */
    public static void beginStream(BaseCameraViewHolder baseCameraViewHolder){
        CameraState cameraState = baseCameraViewHolder.getCamera();
        Log.d("CameraStreamHelper", "<ENCODED>6oGuUz0N99vArr8k5ANFlRWNjzW35/FJp84+vrY4FK4=</ENCODED>" + cameraState.getHmId());

        if (cameraState.isStreaming()) {
            stopStream(cameraState);
        }
        if (!cameraState.isPrivacyOn()) {
            controller.startStream(baseCameraViewHolder);
        } else {
            Log.d("CameraStreamHelper","<ENCODED>C6+iOstin+unDR10m3V89JdF1ujH9EeiPjyjRN03im4tsjC/iKrx4oamt10BYPVvUREnExMu8F+YzTswoWnqiw==</ENCODED>");
        }
    }

    /**
     * A null camera or an idle camera leaves the controller untouched.
     */
    public static void stopIfStreaming(BaseCameraViewHolder baseCameraViewHolder){
        CameraState cameraState = baseCameraViewHolder.getCamera();
        if (cameraState != null && cameraState.isStreaming()) {
            Log.d("CameraStreamHelper","<ENCODED>GqqksDp47GxTQijTMKxxScwAEY+SW7Q4KTomhUcmjdg=</ENCODED>");
            stopStream(cameraState);
        }
    }

    /**
     * Forwards without checking the streaming flag; callers that need that check go through
     * stopIfStreaming.
     */
    public static void stopStream(CameraState cameraState){
        Log.d("CameraStreamHelper","<ENCODED>FPRGAkSg0BWeTFwg7WTd+wbM3ZSf6O3EHmarqFWUQJ3hKeVY/zkod9IKcBDPEwNu</ENCODED>");
        controller.stopStream(cameraState);
    }

    /**
     * The camera is idle on this path, so beginStream skips its stop step.
     */
    public static void startIfIdle(BaseCameraViewHolder baseCameraViewHolder){
        CameraState cameraState = baseCameraViewHolder.getCamera();
        if (cameraState != null && !cameraState.isStreaming()) {
            Log.d("CameraStreamHelper","<ENCODED>RHemLgGBMy1vqd/SPcnqXeu2iiOf0iU805nyJkZMUriA+oQcGgnFdLIAptJyh57s</ENCODED>");
            beginStream(baseCameraViewHolder);
        }
    }

    // Starts or stops the holder's stream when its camera matches the given id and the controller is not busy.
    public static void onCameraSelected(BaseCameraViewHolder baseCameraViewHolder, int cameraId){
        CameraState cameraState = baseCameraViewHolder.getCamera();
        Log.d("CameraStreamHelper","<ENCODED>9/lgmodWaXRIkTPeFhX5ISVM2CDXYgHK5AtVG1flvH8=</ENCODED>");
        // Example: for a holder whose camera id is 5, a call with id 3 does nothing, and so does
        // any call while isBusy returns true.
        if (cameraState != null && !controller.isBusy() && cameraState.getCameraId() == cameraId) {
            Log.d("CameraStreamHelper","<ENCODED>A0pAlqeAVGphYfLR1z5girycApmelk0HWsG0mcCr1do=</ENCODED>" + cameraState.isStreaming());
            if (cameraState.isReady() && !cameraState.isPrivacyOn()) {
                startIfIdle(baseCameraViewHolder);
            } else {
                stopIfStreaming(baseCameraViewHolder);
            }
        }
    }
}
