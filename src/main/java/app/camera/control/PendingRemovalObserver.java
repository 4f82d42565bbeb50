/*
 * Tracks one camera's removal request inside a shared list of pending ids. A success removes that
 * id, and when the list becomes empty it reports the connection as done. A not-found answer from
 * the server counts as success, while other status errors and all other errors report failure.
 */
package app.camera.control;

import com.weldenor.commonutilityandroid.log.Log;

import com.weldenor.homeapi.WrongResponseStatusException;
import app.json.ErrorConsumer;
import app.ui.callback.ConnectCallbacks;

import java.util.List;

public class PendingRemovalObserver extends ErrorConsumer<Boolean> {
    public final QBeeCameraController viewModel;
    public final List pendingIds;
    public final Integer cameraId;
    public final ConnectCallbacks callback;

    public PendingRemovalObserver(
            QBeeCameraController viewModel,
            Callback2 errorCallback,
            List pendingIds,
            Integer cameraId,
            ConnectCallbacks callback) {
        super(errorCallback);
        this.viewModel = viewModel;
        this.pendingIds = pendingIds;
        this.cameraId = cameraId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean result) {
        // cameraId is an Integer, so remove(Object) runs and removes the element equal to the id,
        // not the element at that index.
        pendingIds.remove(cameraId);
        // Only the call that empties the list reports connected.
        if (pendingIds.isEmpty()) {
            this.callback.onConnected();
        }
    }

    @Override
    public void handleError(Throwable error) {
        if (error instanceof WrongResponseStatusException) {
            WrongResponseStatusException exception = (WrongResponseStatusException) error;
            String code = exception.getResultCode();
            String reason = exception.getResultMessage();
            // A notification-not-found answer means the item is already gone, so it takes the
            // success path with a null result.
            if (viewModel.isNotificationNotFound(code, reason)) {
                onSuccess(null);
            } else {
                Log.w(this, "<ENCODED>k8KC5x9Ln2DIpHnmSYlZ5+tlZ0rjWZHGcYykoRH13hACjLAdgq4n8uZU0vNGVNqNxq8iPMqdQj/c3fYfo1Jf5A==</ENCODED>", code, "<ENCODED>62nTjm6zqZZuGRO0N+web8uvmEgxwVmjKgQvUzNIzwI=</ENCODED>", reason);
                // An WrongResponseStatusException reports locallyFailed true and other errors false. The id stays
                // in the list in both cases.
                this.callback.onConnectFailed(true);
            }
        } else {
            // Errors other than status exceptions report failure with locallyFailed false.
            this.callback.onConnectFailed(false);
        }
    }
}
