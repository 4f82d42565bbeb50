package app.ui.listeners;

import com.dorvovex.internetbox.activities.DeleteOldAccountsActivity;

import d.b.a.m;

/**
 * Remove one of old accounts
 */
public class DeleteOldAccountsItemDialogListener extends m.b_2 {

    public final DeleteOldAccountsActivity deleteOldAccountsActivity;
    /**
     * Index fixed when the dialog is built. It is passed unchanged to removeAccount.
     */
    public final int position;

    public DeleteOldAccountsItemDialogListener(DeleteOldAccountsActivity deleteOldAccountsActivity, int position) {
        this.deleteOldAccountsActivity = deleteOldAccountsActivity;
        this.position = position;
    }

    @Override
    public void d(m dialog) {
        deleteOldAccountsActivity.removeAccount(position);
    }
}
