/*
 * Confirmation callback for removing one old account. The list position is stored when the
 * callback is built. Only a positive press asks the activity to remove the account at that
 * position.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.DeleteOldAccountsActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Remove one of old accounts
 */
public class DeleteOldAccountsItemDialogListener extends MaterialDialog.ButtonCallback {

    public final DeleteOldAccountsActivity deleteOldAccountsActivity;
    /**
     * Position of the chosen account in the activity's list, fixed at construction.
     */
    public final int position;

    public DeleteOldAccountsItemDialogListener(DeleteOldAccountsActivity deleteOldAccountsActivity, int position) {
        this.deleteOldAccountsActivity = deleteOldAccountsActivity;
        this.position = position;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        deleteOldAccountsActivity.removeAccount(position);
    }
}
