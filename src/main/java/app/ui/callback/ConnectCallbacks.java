package app.ui.callback;

/**
 * Connection outcome. isError separates an error from a plain failure to connect.
 */
public interface ConnectCallbacks {
    void onConnected();
    void onConnectFailed(boolean isError);
}
