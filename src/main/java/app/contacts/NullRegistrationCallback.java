/*
 * Connect callbacks that ignore both success and failure, for callers that need no reaction.
 */
package app.contacts;

import app.ui.callback.ConnectCallbacks;

public class NullRegistrationCallback implements ConnectCallbacks {

    @Override
    public void onConnected() {

    }

    @Override
    public void onConnectFailed(boolean wlan) {

    }
}
