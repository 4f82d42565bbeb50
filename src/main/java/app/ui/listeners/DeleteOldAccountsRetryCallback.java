/*
 * Connection result handler used when retrying on the old accounts screen. On success, the account
 * list is reloaded. On failure, the dialog currently shown by DialogFactory is dismissed and then
 * the removal error is shown. The clear flag is not consulted on either path.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.DeleteOldAccountsActivity;

import app.ui.callback.ConnectCallbacks;
import app.ui.DialogFactory;
/**
 * Reloads the accounts on success, shows the removal error on failure
 */
public class DeleteOldAccountsRetryCallback implements ConnectCallbacks {

    public final DeleteOldAccountsActivity deleteOldAccountsActivity;

    public DeleteOldAccountsRetryCallback(DeleteOldAccountsActivity deleteOldAccountsActivity) {
        this.deleteOldAccountsActivity = deleteOldAccountsActivity;
    }

    @Override
    public void onConnected() {
        deleteOldAccountsActivity.reloadAccounts();
    }

    @Override
    public void onConnectFailed(boolean clear) {
        DialogFactory.dismissCurrentDialog();
        deleteOldAccountsActivity.showRemoveError();
    }
}
