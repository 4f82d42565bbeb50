/*
 * Routes a confirmation dialog's answer to its WlanPresenter: confirming starts AP polling, and
 * declining cancels the dialog.
 */
package app.wlan.control;

import com.afollestad.materialdialogs.MaterialDialog;
import app.dialogs.ConfirmationDialog;

public class LoginStateListener implements ConfirmationDialog.DialogResultListener {

    public final WlanPresenter owner;

    public LoginStateListener(WlanPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(MaterialDialog handle) {
        owner.startApPolling();
    }

    @Override
    public void onNegative(MaterialDialog handle) {
        owner.cancelDialog();
    }
}
