/*
 * Stores a fetched camera configuration on the given camera. When the server's privacy flag
 * differs from the camera's local one, it takes the server value and asks the presenter to open
 * privacy settings for that camera. Errors go to the callback through the base consumer.
 */
package app.camera.control;

import com.dorvovex.internetbox.model.CameraConfig;
import com.dorvovex.internetbox.model.retrofit.Camera;

import app.json.ErrorConsumer;

public class CameraConfigObserver extends ErrorConsumer<CameraConfig> {
    public final QBeeCameraController viewModel;
    public final Camera camera;

    public CameraConfigObserver(QBeeCameraController viewModel, Callback2 callback, Camera camera) {
        super(callback);
        this.viewModel = viewModel;
        this.camera = camera;
    }

    @Override
    public void onSuccess(CameraConfig result) {
        if (result != null) {
            camera.setCameraConfig(result);
            boolean isStatePrivacy = camera.isPrivacyOn();
            boolean isServerPrivacy = result.isPrivacyOn();
            // Both flags are read before the local one is overwritten. With equal flags nothing
            // more happens, so settings open only on a change.
            if (isStatePrivacy != isServerPrivacy) {
                camera.setPrivacyOn(isServerPrivacy);
                viewModel.getPresenter().openPrivacySettings(camera.getCameraId());
            }
        }
    }
}
