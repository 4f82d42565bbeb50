package app.ui.listeners;

import com.dorvovex.internetbox.activities.UpdateActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;

import app.ui.MobileUtils;
import app.ui.NavigationUtils;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Button callbacks of the update dialog
 */
public class UpdateDialogListener extends MaterialDialog.ButtonCallback {

    /**
     * Holds the update screen so the handlers can reach its application object.
     */
    public final UpdateActivity updateActivity;

    public UpdateDialogListener(UpdateActivity updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        // Goes to the main navigation when the user is logged in, otherwise to WelcomeActivity,
        // always via changeActivityClearAll.
        NavigationUtils.changeActivityClearAll(updateActivity.application.isLoggedIn() ? NavigationUtils.getMainNavigationClass() : WelcomeActivity.class);
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        // Opens the app's Play Store listing; the dialog is passed to super first.
        MobileUtils.openPlayStoreListing();
    }
}
