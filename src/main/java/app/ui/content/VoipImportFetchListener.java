package app.ui.content;

import com.dorvovex.internetbox.views.voip.VoipImportMobileContactsView;

import d.b.a.m;

/**
 * Only the negative button is handled; it calls getStargateContacts on the view.
 */
public class VoipImportFetchListener extends m.b_2 {
    public final VoipImportMobileContactsView view;

    public VoipImportFetchListener(VoipImportMobileContactsView view) {
        this.view = view;
    }

    // negative button
    @Override
    public void b(m handle) {
        this.view.getStargateContacts();
    }
}
