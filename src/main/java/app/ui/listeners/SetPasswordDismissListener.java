/*
 * Dialog button callback that finishes the password activity on the positive button; the other
 * buttons are not overridden here.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public class SetPasswordDismissListener extends MaterialDialog.ButtonCallback {
    public final SetInternetBoxPasswordActivity activity;

    public SetPasswordDismissListener(SetInternetBoxPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog handle) {
        activity.finish();
    }
}
