/*
 * Debounced click handler that forwards decline clicks to
 * MigrationCredentialDialog.onDeclineButtonClicked. The debouncing base class filters out repeated
 * clicks that arrive in quick succession.
 */
package app.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.dialog.MigrationCredentialDialog;
import com.dorvovex.internetbox.dialog.MigrationCredentialDialog_ViewBinding;

public class MigrationCredentialDeclineListener extends DebouncingOnClickListener {
    public final MigrationCredentialDialog_ViewBinding binding;
    public final MigrationCredentialDialog dialog;

    public MigrationCredentialDeclineListener(MigrationCredentialDialog_ViewBinding binding,
            MigrationCredentialDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The base class's onClick calls this only when the click is not filtered out as a repeat.
     */
    @Override
    public void doClick(View v) {
        dialog.onDeclineButtonClicked();
    }
}
