/*
 * Single-method callback run on a dismissal, usable as a lambda.
 */
package app.ui.callback;

public interface OnDismissCallback {
    void onDismiss();
}
