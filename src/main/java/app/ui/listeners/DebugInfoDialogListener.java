/*
 * Material Dialogs callback for the debug info screen. onAny runs for whichever button is pressed,
 * whether positive, negative or neutral. In every case the dialog is passed to
 * BaseDialogUtils.dismissDialog, which closes it.
 */
package app.ui.listeners;

import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dismisses the debug info dialog
 */
public class DebugInfoDialogListener extends MaterialDialog.ButtonCallback {

    public final DebugInfoActivity debugInfoActivity;

    public DebugInfoDialogListener(DebugInfoActivity debugInfoActivity) {
        this.debugInfoActivity = debugInfoActivity;
    }

    @Override
    public void onAny(MaterialDialog dialog) {
        BaseDialogUtils.dismissDialog(dialog);
    }
}
