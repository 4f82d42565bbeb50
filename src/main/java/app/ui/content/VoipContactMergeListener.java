/*
 * Answers a dialog about merging contacts and resolves a Maybe for the import task. The positive
 * button copies the remote contact's phones onto the local contact and emits it, and the negative
 * button completes the Maybe with no value.
 */
package app.ui.content;

import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.views.voip.VoipImportMobileContactsView;
import com.weldenor.commonutilityandroid.log.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.MaybeEmitter;

public class VoipContactMergeListener extends MaterialDialog.ButtonCallback {
    public final MaybeEmitter<Contact> emitter;
    public final Contact localContact;
    public final Contact remoteContact;
    public final VoipImportMobileContactsView.ImportTask viewImport;

    public VoipContactMergeListener(VoipImportMobileContactsView.ImportTask viewImport, Contact local, Contact remote, MaybeEmitter<Contact> emitter) {
        this.viewImport = viewImport;
        this.localContact = local;
        this.remoteContact = remote;
        this.emitter = emitter;
    }

    // positive button
    @Override
    public void onPositive(MaterialDialog handle) {
        // The local contact's phone list is replaced by the remote one's, not merged, and the
        // progress dialog on the task's owner is shown before the contact is emitted.
        this.viewImport.owner.showProgressDialog();
        this.localContact.setPhones(this.remoteContact.getPhones());
        this.emitter.onSuccess(this.localContact);
    }

    // negative button
    @Override
    public void onNegative(MaterialDialog handle) {
        Log.d(this, "<ENCODED>siQ73Un9DEB7a+qdeZw6IGiSOdhJkAmjoYCfOS43RixgIdu019zj64GXB/OP1GTS</ENCODED>");
        // Ends the Maybe empty, so the subscriber gets no contact for this pair.
        this.emitter.onComplete();
    }
}
