/*
 * Relays a click to the migration loading dialog's accept handler. The ButterKnife base class
 * filters rapid repeat clicks and calls doClick only for the ones it lets through. The binding is
 * stored as passed.
 */
package app.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.dialog.MigrationLoadingDialog;
import com.dorvovex.internetbox.dialog.MigrationLoadingDialog_ViewBinding;

public class MigrationAcceptListener extends DebouncingOnClickListener {
    public final MigrationLoadingDialog_ViewBinding binding;
    public final MigrationLoadingDialog dialog;

    public MigrationAcceptListener(MigrationLoadingDialog_ViewBinding binding, MigrationLoadingDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onAcceptButtonClicked();
    }
}
