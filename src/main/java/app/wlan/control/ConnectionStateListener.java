/*
 * Routes a confirmation dialog's answer to its WlanPresenter: confirming switches the WLAN off
 * through setWlanState(false), and declining cancels the dialog.
 */
package app.wlan.control;

import com.afollestad.materialdialogs.MaterialDialog;
import app.dialogs.ConfirmationDialog;

public class ConnectionStateListener implements ConfirmationDialog.DialogResultListener {

    public final WlanPresenter owner;

    public ConnectionStateListener(WlanPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(MaterialDialog handle) {
        owner.setWlanState(false);
    }

    @Override
    public void onNegative(MaterialDialog handle) {
        owner.cancelDialog();
    }
}
