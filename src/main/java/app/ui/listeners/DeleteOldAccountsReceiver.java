/*
 * Broadcast receiver tied to the old accounts screen. Every received action is written to the
 * debug log. Only the internet-connection-available action causes navigation, which replaces the
 * activity stack with WelcomeActivity.
 */
package app.ui.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.activities.DeleteOldAccountsActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.NavigationUtils;

/**
 * Returns to the welcome screen once the internet connection is available
 */
public class DeleteOldAccountsReceiver extends BroadcastReceiver {

    public final DeleteOldAccountsActivity deleteOldAccountsActivity;

    public DeleteOldAccountsReceiver(DeleteOldAccountsActivity deleteOldAccountsActivity) {
        this.deleteOldAccountsActivity = deleteOldAccountsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        Log.d(this,
                "<ENCODED>sL4ZRuLRGqsL9Xy4j89+/y4Wv9f8WSvOqoxunrxitkNcXuCUfeKl2EEMdLgnUWyyx2WoEDHEt5wvE7ZS5Jd95Q==</ENCODED>"
                + action);
        // The action string must match exactly. Any other action, registered or not, has no effect
        // beyond the log line above.
        if (action.equals("com.dorvovex.internetbox.internetConnectionAvailable")) {
            NavigationUtils.changeActivityClearAll(WelcomeActivity.class);
        }
    }
}
