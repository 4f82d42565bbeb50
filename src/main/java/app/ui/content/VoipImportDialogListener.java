package app.ui.content;

import com.dorvovex.internetbox.views.voip.VoipImportMobileContactsView;

import d.b.a.m;

public class VoipImportDialogListener extends m.b_2 {
    public final VoipImportMobileContactsView view;

    public VoipImportDialogListener(VoipImportMobileContactsView view) {
        this.view = view;
    }

    // negative button
    @Override
    public void b(m handle) {
        // The listener dismisses the dialog itself before cancelling the view's import task.
        handle.dismiss();
        VoipImportMobileContactsView.ImportTask.cancelTask(VoipImportMobileContactsView.getImportTask(this.view));
    }
}
