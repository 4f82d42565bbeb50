/*
 * Connection result handler for the old accounts screen. Both outcomes first reset the
 * application's moved-to-preview flag. On success, the whole activity stack is replaced with the
 * class returned by getMainNavigationClass. On failure, the old accounts screen is cleared, and
 * the clear argument has no effect on what happens.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.DeleteOldAccountsActivity;

import app.ui.callback.ConnectCallbacks;
import app.ui.NavigationUtils;

/**
 * Takes the user to the main navigation on success, clears the screen on failure
 */
public class DeleteOldAccountsNavCallback implements ConnectCallbacks {

    public final DeleteOldAccountsActivity deleteOldAccountsActivity;

    public DeleteOldAccountsNavCallback(DeleteOldAccountsActivity deleteOldAccountsActivity) {
        this.deleteOldAccountsActivity = deleteOldAccountsActivity;
    }

    @Override
    public void onConnected() {
        deleteOldAccountsActivity.application.setMovedToPreview(false);
        NavigationUtils.changeActivityClearAll(NavigationUtils.getMainNavigationClass());
    }

    @Override
    public void onConnectFailed(boolean clear) {
        deleteOldAccountsActivity.application.setMovedToPreview(false);
        deleteOldAccountsActivity.clearScreen();
    }
}
