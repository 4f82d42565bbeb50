/*
 * Dialog button callback that finishes the contact edit activity on the positive button; the other
 * buttons are not overridden here.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.StargateContactEditActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public class StargateContactFinishListener extends MaterialDialog.ButtonCallback {
    public final StargateContactEditActivity activity;

    public StargateContactFinishListener(StargateContactEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog handle) {
        activity.finish();
    }
}
