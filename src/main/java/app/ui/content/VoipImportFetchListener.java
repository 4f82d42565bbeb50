/*
 * Negative-button handler for a VoipImportMobileContactsView dialog. It calls getStargateContacts
 * on the view, and no other button is handled here.
 */
package app.ui.content;

import com.dorvovex.internetbox.views.voip.VoipImportMobileContactsView;

import com.afollestad.materialdialogs.MaterialDialog;

public class VoipImportFetchListener extends MaterialDialog.ButtonCallback {
    public final VoipImportMobileContactsView view;

    public VoipImportFetchListener(VoipImportMobileContactsView view) {
        this.view = view;
    }

    // negative button
    @Override
    public void onNegative(MaterialDialog handle) {
        this.view.getStargateContacts();
    }
}
