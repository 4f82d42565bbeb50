/*
 * Connection result handler for the PIN screen that treats failure the same as success. Either
 * way, the current dialog is dismissed and the PIN activity finishes. The clear flag is ignored.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.LoginPinProtectionActivity;

import app.ui.callback.ConnectCallbacks;
import app.ui.DialogFactory;
/**
 * Closes the pin screen whether connecting succeeds or fails
 */
public class PinCallback implements ConnectCallbacks {

    public final LoginPinProtectionActivity pinActivity;

    public PinCallback(LoginPinProtectionActivity pinActivity) {
        this.pinActivity = pinActivity;
    }

    @Override
    public void onConnected() {
        DialogFactory.dismissCurrentDialog();
        pinActivity.finish();
    }

    @Override
    public void onConnectFailed(boolean clear) {
        // Because failure delegates to onConnected, any change to onConnected also changes how a
        // failed connection is handled.
        onConnected();
    }
}
