/*
 * Connection outcome handler for the password screen: both outcomes first clear the application's
 * moved-to-preview flag; success then moves to the main navigation screen through
 * changeActivityClearAll, while failure only dismisses the current dialog.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;

import app.ui.DialogFactory;
import app.ui.NavigationUtils;
import app.ui.callback.ConnectCallbacks;

public class PasswordSetCallback implements ConnectCallbacks {
    public final SetInternetBoxPasswordActivity activity;

    public PasswordSetCallback(SetInternetBoxPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
        activity.application.setMovedToPreview(false);

        NavigationUtils.changeActivityClearAll(NavigationUtils.getMainNavigationClass());
    }

    @Override
    public void onConnectFailed(boolean hasConnection) {
        // The hasConnection argument is not consulted; every failure takes the same path.
        activity.application.setMovedToPreview(false);

        DialogFactory.dismissCurrentDialog();
    }
}
