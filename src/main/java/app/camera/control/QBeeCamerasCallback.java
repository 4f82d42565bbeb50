/*
 * Consumes the camera list from each CameraPollTask cycle. A non-null list goes to
 * onCamerasLoaded, then every camera in the presenter's map gets a config details request and, if
 * it has no last image, a snapshot request. A null list is ignored, and fetch errors are only
 * logged.
 */
package app.camera.control;

import com.dorvovex.internetbox.model.retrofit.Camera;
import com.weldenor.commonutilityandroid.log.Log;

import app.json.ErrorConsumer;

import java.util.List;

public class QBeeCamerasCallback extends ErrorConsumer<List<Camera>> {
    private final QBeeCameraController.CameraPollTask pollTask;

    public QBeeCamerasCallback(QBeeCameraController.CameraPollTask pollTask, Callback2 errorHandler) {
        super(errorHandler);
        this.pollTask = pollTask;
    }

    @Override
    public void onSuccess(List<Camera> items) {
        if (items != null) {
            pollTask.controller.onCamerasLoaded(items);

            for(Camera camera : pollTask.controller.getCameras().values()){
                pollTask.controller.fetchCameraDetails(camera);
                if(camera.getLastImage() == null){
                    pollTask.controller.fetchSnapshot(camera);
                }
            }
        }
    }

    @Override
    public void handleError(Throwable e) {
        Log.d(this, "<ENCODED>CvCtRPz689EnmimH3kj1l73OpmxVbk/vxngNAG77dJ99SnPKNqrNJy/Pcddmd5le</ENCODED>", e);
    }
}
