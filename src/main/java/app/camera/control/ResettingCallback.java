/*
 * Wraps another connect callback so that any outcome first resets the view model's connection. UDP
 * is reset, polling stopped, state cleared and stored credentials dropped, and then the wrapped
 * callback, if present, gets the result. Only the first failure is passed on.
 */
package app.camera.control;

import app.ui.callback.ConnectCallbacks;

public class ResettingCallback implements ConnectCallbacks {
    public final QBeeCameraController viewModel;
    public final ConnectCallbacks next;
    private boolean failed;

    public ResettingCallback(QBeeCameraController viewModel, ConnectCallbacks next) {
        this.viewModel = viewModel;
        this.next = next;
    }

    public final void resetState() {
        viewModel.resetUdpConnection();
        viewModel.killPollingAndUdp();
        viewModel.clearState();
        viewModel.password = null;
        viewModel.username = null;
    }

    @Override
    public void onConnectFailed(boolean locallyFailed) {
        // Several cameras can fail; only the first failure is reported.
        if (failed) {
            return;
        }
        failed = true;
        resetState();
        if (this.next != null) {
            this.next.onConnectFailed(locallyFailed);
        }
    }

    @Override
    public void onConnected() {
        // Success is still reset and forwarded even after a failure.
        resetState();
        if (this.next != null) {
            this.next.onConnected();
        }
    }
}
