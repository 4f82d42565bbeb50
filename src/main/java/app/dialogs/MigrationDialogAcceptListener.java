/*
 * Debounced click handler that forwards accept clicks to MigrationDialog.onAcceptButtonClicked,
 * with repeated quick clicks filtered out by the base class.
 */
package app.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.dialog.MigrationDialog;
import com.dorvovex.internetbox.dialog.MigrationDialog_ViewBinding;

public class MigrationDialogAcceptListener extends DebouncingOnClickListener {
    public final MigrationDialog_ViewBinding binding;
    public final MigrationDialog dialog;

    public MigrationDialogAcceptListener(MigrationDialog_ViewBinding binding, MigrationDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * Runs only for clicks that the base class lets through.
     */
    @Override
    public void doClick(View v) {
        dialog.onAcceptButtonClicked();
    }
}
