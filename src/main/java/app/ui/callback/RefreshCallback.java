/*
 * Single-method callback for a refresh request, usable as a lambda.
 */
package app.ui.callback;

public interface RefreshCallback {
    void onRefresh();
}
