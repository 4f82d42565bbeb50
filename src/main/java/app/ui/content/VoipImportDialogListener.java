/*
 * Negative-button handler for the import dialog. It dismisses the dialog itself and then cancels
 * the view's running importTask.
 */
package app.ui.content;

import com.dorvovex.internetbox.views.voip.VoipImportMobileContactsView;

import com.afollestad.materialdialogs.MaterialDialog;

public class VoipImportDialogListener extends MaterialDialog.ButtonCallback {
    public final VoipImportMobileContactsView view;

    public VoipImportDialogListener(VoipImportMobileContactsView view) {
        this.view = view;
    }

    // negative button
    @Override
    public void onNegative(MaterialDialog handle) {
        handle.dismiss();
        this.view.importTask.cancel();
    }
}
