/*
 * Relays a click to the migration dialog's decline handler. The ButterKnife base class filters
 * rapid repeat clicks and calls doClick only for the ones it lets through. The binding is stored
 * as passed.
 */
package app.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.dialog.MigrationDialog;
import com.dorvovex.internetbox.dialog.MigrationDialog_ViewBinding;

public class MigrationDeclineListener extends DebouncingOnClickListener {
    public final MigrationDialog_ViewBinding binding;
    public final MigrationDialog dialog;

    public MigrationDeclineListener(MigrationDialog_ViewBinding binding, MigrationDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onDeclineButtonClicked();
    }
}
