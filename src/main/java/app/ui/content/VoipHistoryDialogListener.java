/*
 * Positive-button handler for a VoipHistoryView dialog. It clears the list view's checked choices
 * and then calls deleteSelected on the view. No other button is handled here.
 */
package app.ui.content;

import com.dorvovex.internetbox.views.voip.VoipHistoryView;

import com.afollestad.materialdialogs.MaterialDialog;

public class VoipHistoryDialogListener extends MaterialDialog.ButtonCallback {
    public final VoipHistoryView view;

    public VoipHistoryDialogListener(VoipHistoryView view) {
        this.view = view;
    }

    // positive button
    @Override
    public void onPositive(MaterialDialog handle) {
        this.view.listview.clearChoices();
        this.view.deleteSelected();
    }
}
