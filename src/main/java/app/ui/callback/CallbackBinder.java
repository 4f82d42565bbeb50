/*
 * Holds a static bind hook taking colour picker progress callbacks.
 */
package app.ui.callback;

public final class CallbackBinder {
    public static void bind(ProgressCallbacks callback) {
    }
}
