/*
 * Observes the result of a boolean request for one camera. Success only logs the camera id. A
 * failure is logged as a warning, with the server's result code and message when the error is a
 * status exception. Neither path changes any state.
 */
package app.camera.control;

import com.weldenor.commonutilityandroid.log.Log;

import com.weldenor.homeapi.WrongResponseStatusException;
import app.json.ErrorConsumer;

public class CameraFlagObserver extends ErrorConsumer<Boolean> {
    public final QBeeCameraController viewModel;
    public final int cameraId;

    public CameraFlagObserver(QBeeCameraController viewModel, Callback2 callback, int cameraId) {
        super(callback);
        this.viewModel = viewModel;
        this.cameraId = cameraId;
    }

    @Override
    public void onSuccess(Boolean result) {
        Log.d(this, "<ENCODED>1kKKzrn70dPulb2itjzek0T9Hyclu0WneRzxGYHZ7KMzOZf3RT/1BI2k0lJ93RKgdyVq+TTVxHJfLOIOLrJzWA==</ENCODED>", cameraId);
    }

    @Override
    public void handleError(Throwable error) {
        // Status exceptions carry a result code and message from the server. Any other throwable
        // is logged without details.
        if (error instanceof WrongResponseStatusException) {
            WrongResponseStatusException exception = (WrongResponseStatusException) error;
            Log.w(this, "<ENCODED>LsPez92Zg51+7mCeS1jGvGzfNFT8mS3TiA+r3IdRmkEENvWApz1oU5Xdz/6O6+pJ01xPO+NSKCB8dCDpOQXKkA==</ENCODED>", exception.getResultCode(), "<ENCODED>Le/XvQwvSqWN87qA2g+lkHxNekvLLHGi3uPAyW4BNHI=</ENCODED>", exception.getResultMessage());
        } else {
            Log.w(this, "<ENCODED>csu0K4by8EKovRaQQrESBipMyFJzi78xMURsoGAcKDxwkz2g+WHU5II7pi1kN7DIg/3PXXl/8gfRu9O59qKbIg==</ENCODED>");
        }
    }
}
