/*
 * Material Dialogs callback for the communication problem screen. Only the positive button is
 * handled: it dismisses the dialog and then finishes the activity. Presses on any other button
 * keep the default behaviour of MaterialDialog.ButtonCallback.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.CommmunicationProblemActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Closes the dialog and finishes the communication problem screen
 */
public class CommunicationProblemDialogListener extends MaterialDialog.ButtonCallback {

    public final CommmunicationProblemActivity communicationProblemActivity;

    public CommunicationProblemDialogListener(CommmunicationProblemActivity communicationProblemActivity) {
        this.communicationProblemActivity = communicationProblemActivity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
        communicationProblemActivity.finish();
    }
}
