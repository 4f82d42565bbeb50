package app.ui.content;

import d.b.a.m;

/**
 * Listener for the turn-off dialog. Confirming deactivates VoIP; declining only resyncs the
 * toggle.
 */
public class VoipDeactivationListener extends m.b_2 {
    public final VoipManager.VoipSetupCallback callback;
    public final VoipManager manager;

    public VoipDeactivationListener(VoipManager manager, VoipManager.VoipSetupCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    // positive button
    @Override
    public void d(m handle) {
        VoipManager.activateVoipOf(this.manager, false, this.callback);
    }

    // negative button
    @Override
    public void b(m handle) {
        this.callback.refreshToggleState();
    }
}
