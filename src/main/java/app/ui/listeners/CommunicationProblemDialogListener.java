package app.ui.listeners;

import com.dorvovex.internetbox.activities.CommmunicationProblemActivity;

import d.b.a.m;

/**
 * Closes the dialog and finishes the communication problem screen
 */
public class CommunicationProblemDialogListener extends m.b_2 {

    public final CommmunicationProblemActivity communicationProblemActivity;

    public CommunicationProblemDialogListener(CommmunicationProblemActivity communicationProblemActivity) {
        this.communicationProblemActivity = communicationProblemActivity;
    }

    @Override
    public void d(m dialog) {
        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // finished screen.
        dialog.dismiss();
        communicationProblemActivity.finish();
    }
}
