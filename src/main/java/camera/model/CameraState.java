/*
 * Holds the per-camera state that CameraStreamHelper reads to decide whether to start or stop
 * streaming: ids, streaming flag, privacy and readiness.
 */
package camera.model;

import android.graphics.Bitmap;

import com.weldenor.commonclient.Stream;

public interface CameraState {
    int getHmId();
    int getCameraId();
    boolean isStreaming();

    void setStreaming(boolean value);

    Bitmap getLastImage();

    boolean isPrivacyOn();

    boolean isReady();

    Stream getStream();
    void setStream(Stream stream);
    void setLocalHmId(int localHmId);
}
