/*
 * Answers the VoIP deactivation confirm dialog. Yes switches VoIP off through activateVoip(false),
 * which leads to setupVoipState(false). No calls refreshToggleState, so the switch shows the
 * unchanged state again.
 */
package app.ui.content;

import com.afollestad.materialdialogs.MaterialDialog;

public class VoipDeactivationListener extends MaterialDialog.ButtonCallback {
    public final VoipManager.VoipSetupCallback callback;
    public final VoipManager manager;

    public VoipDeactivationListener(VoipManager manager, VoipManager.VoipSetupCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    // positive button
    @Override
    public void onPositive(MaterialDialog handle) {
        VoipManager.activateVoipOf(this.manager, false, this.callback);
    }

    // negative button
    @Override
    public void onNegative(MaterialDialog handle) {
        this.callback.refreshToggleState();
    }
}
