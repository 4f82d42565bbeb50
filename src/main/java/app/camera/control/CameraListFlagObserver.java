package app.camera.control;

import com.weldenor.homeapi.WrongResponseStatusException;

import app.json.ErrorConsumer;
import app.ui.callback.ConnectCallbacks;

import java.util.List;

/**
 * Turns push off for one camera of a set. Each answer removes its id; the callback is told once
 * the last id is gone, whatever order the answers arrive in.
 */
public class CameraListFlagObserver extends ErrorConsumer<Boolean> {
    public final QBeeCameraController viewModel;
    public final List<Integer> cameraIds;
    public final Integer cameraId;
    public final ConnectCallbacks callback;

    public CameraListFlagObserver(QBeeCameraController viewModel, Callback2 errorCallback, List<Integer> cameraIds, Integer cameraId, ConnectCallbacks callback) {
        super(errorCallback);
        this.viewModel = viewModel;
        this.cameraIds = cameraIds;
        this.cameraId = cameraId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean result) {
        cameraIds.remove(cameraId);
        if (cameraIds.isEmpty()) {
            callback.onConnected();
        }
    }

    @Override
    public void handleError(Throwable error) {
        if (error instanceof WrongResponseStatusException) {
            WrongResponseStatusException exception = (WrongResponseStatusException) error;
            // A camera whose notification is already gone counts as turned off.
            if (viewModel.isNotificationNotFound(exception.getResultCode(), exception.getResultMessage())) {
                onSuccess(true);
            } else {
                callback.onConnectFailed(true);
            }
        } else {
            callback.onConnectFailed(false);
        }
    }
}
