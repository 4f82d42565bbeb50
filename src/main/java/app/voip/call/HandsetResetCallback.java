package app.voip.call;

import app.ui.callback.ConnectCallbacks;

/**
 * Once the vanished handset has been let go, the manager checks its state again, which sets up a handset anew.
 */
public class HandsetResetCallback implements ConnectCallbacks {
    public final VoipCallManager manager;

    public HandsetResetCallback(VoipCallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnected() {
        manager.refreshState();
    }
}
