package app.dialogs;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.dialog.MigrationDialog;
import com.dorvovex.internetbox.dialog.MigrationDialog_ViewBinding;

/**
 * Sends a click to MigrationDialog's accept handler. The view is not used.
 */
public class MigrationDialogAcceptListener extends b_2 {
    public final MigrationDialog_ViewBinding binding;
    public final MigrationDialog dialog;

    public MigrationDialogAcceptListener(MigrationDialog_ViewBinding binding, MigrationDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void a(View v) {
        dialog.onAcceptButtonClicked();
    }
}
