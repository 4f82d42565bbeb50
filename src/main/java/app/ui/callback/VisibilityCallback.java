/*
 * Single-method callback with no arguments, signalling a change in visibility.
 */
package app.ui.callback;

public interface VisibilityCallback {
    void onVisibilityChanged();
}
