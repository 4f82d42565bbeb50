package app.ui.content;

import d.b.a.m;

/**
 * Listener for the setup dialog. Confirming starts enabling; cancelling only resyncs the toggle.
 */
public class VoipSetupListener extends m.b_2 {
    public final VoipManager.VoipSetupCallback callback;
    public final VoipManager manager;

    public VoipSetupListener(VoipManager manager, VoipManager.VoipSetupCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    // positive button
    @Override
    public void d(m handle) {
        VoipManager.enableVoipOf(this.manager, this.callback);
    }

    // negative button
    @Override
    public void b(m handle) {
        this.callback.refreshToggleState();
    }
}
