/*
 * Holds a static bind hook taking connect callbacks and a connection flag.
 */
package app.ui.callback;

public final class ActiveStateBinder {
    public static void bind(ConnectCallbacks connectCallbacks, boolean isConnected) {
    }
}
