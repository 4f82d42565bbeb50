/*
 * Static entry points for starting, stopping and refreshing a camera view holder's stream,
 * delegating the real work to one CameraStreamController. setController must run before the other
 * methods are called. startStream and stopStreamOf skip holders without a stream interface or
 * already in the wanted state, and refreshStreamForCamera chooses between them from the camera id,
 * readiness and privacy.
 */
package com.weldenor.camerastreamlibrary.helpers;

import com.weldenor.camerastreamlibrary.interfaces.CameraStreamInterface;
import com.weldenor.camerastreamlibrary.viewholders.BaseCameraViewHolder;
import com.weldenor.commonutilityandroid.log.Log;

public class CameraStreamHelper {

    /**
     * Shared by all callers in the process and null until setController. Any call that reaches it
     * earlier throws NullPointerException.
     */
    private static CameraStreamController controller;

    public interface CameraStreamController {

        void startStream(BaseCameraViewHolder cvh);

        void stopStream(CameraStreamInterface csi);

        boolean isBusy();
    }

    public static void setController(CameraStreamController controller) {
        CameraStreamHelper.controller = controller;
    }

    /**
     * Unlike the public methods, this does no null check on csi; callers reach it only after
     * checking it.
     */
    private static void updateStream(BaseCameraViewHolder cvh) {
        CameraStreamInterface csi = cvh.getCameraStreamInterface();

        Log.d("CameraStreamHelper", "<ENCODED>kj//4I1bj07jA6XwhdnRvsHzcPmDNG34trudDrW5jTc=</ENCODED>" + csi.getHmId());

        // Stopping first means a running stream is restarted rather than started twice.
        if (csi.isStreaming())
            stopStream(csi);

        // With privacy on, the stream is left stopped and the controller is not asked to start.
        if (!csi.isPrivacyOn()) {
            controller.startStream(cvh);
        } else {
            Log.d("CameraStreamHelper", "<ENCODED>B0+VERMLZexSKh5AhFLMCQC78JUSqUvSOVXSeuYQCeTJ+0UdkjHaLEGyHMiKuIjxEkEqGSi1X6YOLAP9qt2uZw==</ENCODED>");
        }
    }

    /**
     * Unlike stopStreamOf, this does not check isStreaming and always forwards to the controller.
     */
    public static void stopStream(CameraStreamInterface csi) {
        Log.d("CameraStreamHelper", "<ENCODED>8yExiVH5iTfWpzc6OY9KBkvqR42Olr4mxPiNXehJReBX92Sf22J/d7Nrx4+fc3Da</ENCODED>");
        controller.stopStream(csi);
    }

    public static void startStream(BaseCameraViewHolder cvh) {
        CameraStreamInterface csi = cvh.getCameraStreamInterface();
        if (csi != null && !csi.isStreaming()) {
            Log.d("CameraStreamHelper", "<ENCODED>V8wHqLcEvDPTbWvZRTgpsBY8KSna3FY0Byykf6WHn9JHAyNn5ASboC0rfZEwb5bc</ENCODED>");
            updateStream(cvh);
        }
    }

    public static void stopStreamOf(BaseCameraViewHolder cvh) {
        CameraStreamInterface csi = cvh.getCameraStreamInterface();
        if (csi != null && csi.isStreaming()) {
            Log.d("CameraStreamHelper", "<ENCODED>96JZJjfFO9S+dK1ias58i+0TINZhOsQOjIKt8evXbj4=</ENCODED>");
            stopStream(csi);
        }
    }

    public static void refreshStreamForCamera(BaseCameraViewHolder cvh, int cameraId) {
        CameraStreamInterface csi = cvh.getCameraStreamInterface();
        Log.d("CameraStreamHelper", "<ENCODED>pY0gtI6krPImIBN81yxaI3airzzRltmeVKPKsKmhkvk=</ENCODED>");
        // Does nothing while the controller is busy or when the holder shows another camera; for
        // example, cameraId 7 against a holder on camera 3 is ignored.
        if (csi != null && !controller.isBusy() && csi.getCameraId() == cameraId) {
            Log.d("CameraStreamHelper", "<ENCODED>uD+3A+QpC7glJ690j1I80V1TD4pyeoCFWCbJU5Wd/Q4=</ENCODED>" + csi.isStreaming());
            // Ready and not private leads to a start, which does nothing if already streaming.
            // Otherwise it leads to a stop, which does nothing if not streaming.
            if (csi.isReady() && !csi.isPrivacyOn()) {
                startStream(cvh);
            } else {
                stopStreamOf(cvh);
            }
        }
    }
}
