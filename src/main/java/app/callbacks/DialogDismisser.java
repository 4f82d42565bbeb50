/*
 * Click listener that closes whichever dialog was last handed to setDialog, through
 * BaseDialogUtils.dismissDialog, so setDialog has to run before a click is meant to close
 * anything.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

/**
 * Dismisses the dialog on click
 */
public class DialogDismisser implements View.OnClickListener {

    public Dialog dialog;

    /**
     * Calling this again points later clicks at the new dialog, and the earlier dialog is not
     * dismissed.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BaseDialogUtils.dismissDialog(dialog);
    }
}
