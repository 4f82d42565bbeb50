package app.ui.listeners;

import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

import d.b.a.m;

/**
 * Dismisses the debug info dialog
 */
public class DebugInfoDialogListener extends m.b_2 {

    public final DebugInfoActivity debugInfoActivity;

    public DebugInfoDialogListener(DebugInfoActivity debugInfoActivity) {
        this.debugInfoActivity = debugInfoActivity;
    }

    @Override
    public void a(m dialog) {
        // Only closes the dialog, and the debug info screen stays open.
        BaseDialogUtils.dismissDialog(dialog);
    }
}
