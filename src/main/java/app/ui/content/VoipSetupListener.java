/*
 * Answers the VoIP setup prompt. SetupNow calls enableVoip, which starts the admin login with the
 * callback. The negative button calls refreshToggleState, so the switch matches the unchanged
 * state.
 */
package app.ui.content;

import com.afollestad.materialdialogs.MaterialDialog;

public class VoipSetupListener extends MaterialDialog.ButtonCallback {
    public final VoipManager.VoipSetupCallback callback;
    public final VoipManager manager;

    public VoipSetupListener(VoipManager manager, VoipManager.VoipSetupCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    // positive button
    @Override
    public void onPositive(MaterialDialog handle) {
        VoipManager.enableVoipOf(this.manager, this.callback);
    }

    // negative button
    @Override
    public void onNegative(MaterialDialog handle) {
        this.callback.refreshToggleState();
    }
}
