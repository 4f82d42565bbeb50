/*
 * Dialog button callback whose positive button calls showDeleteOldAccounts with the application's
 * current context; the other buttons keep the base class behavior.
 */
package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;

import com.afollestad.materialdialogs.MaterialDialog;

public class ContextCallback extends MaterialDialog.ButtonCallback {

    public final InternetBoxApplication application;

    public ContextCallback(InternetBoxApplication application) {
        this.application = application;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        application.showDeleteOldAccounts(application.getCurrentContext());
    }
}
