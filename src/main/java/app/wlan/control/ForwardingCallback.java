/*
 * Wraps a callback so that a handset request's outcome, success or failure alike, ends in the
 * manager's finishConnect for the wrapped callback.
 */
package app.wlan.control;

import app.ui.callback.ConnectCallbacks;

public class ForwardingCallback implements ConnectCallbacks {

    public final InternetBoxConnectionManager connection;

    public final ConnectCallbacks callback;

    public ForwardingCallback(InternetBoxConnectionManager connection, ConnectCallbacks callback) {
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public void onConnected() {
        // notify in any case
        connection.runCallback(callback);
    }

    @Override
    public void onConnectFailed(boolean unauthorized) {
        // The unauthorized flag is dropped and a failure takes exactly the success path, so the
        // wrapped callback only ever receives onConnected.
        onConnected();
    }
}
