package app.ui.callback;

/**
 * Connection outcome. isError separates an error from a plain failure to connect. A listener
 * that only cares about success keeps the default, which ignores the failure.
 */
public interface ConnectCallbacks {
    void onConnected();
    default void onConnectFailed(boolean isError) {
    }
}
