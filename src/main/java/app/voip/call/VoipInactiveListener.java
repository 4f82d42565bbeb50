/*
 * On a successful connection, broadcasts the voipInactive action through the application object
 * that VoipCallManager.getAppForMute returns; a failed connection does nothing.
 */
package app.voip.call;

import app.ui.callback.ConnectCallbacks;

public class VoipInactiveListener implements ConnectCallbacks {
    public final VoipCallManager presenter;

    public VoipInactiveListener(final VoipCallManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConnected() {
        VoipCallManager.getAppForMute(presenter).broadcastAction("com.dorvovex.internetbox.voipInactive");
    }

    @Override
    public void onConnectFailed(boolean startCall) {

    }
}
