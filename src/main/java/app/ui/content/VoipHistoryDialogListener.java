package app.ui.content;

import com.dorvovex.internetbox.views.voip.VoipHistoryView;

import d.b.a.m;

/**
 * Dialog listener for the history view; only the positive button acts.
 */
public class VoipHistoryDialogListener extends m.b_2 {
    public final VoipHistoryView view;

    public VoipHistoryDialogListener(VoipHistoryView view) {
        this.view = view;
    }

    // positive button
    @Override
    public void d(m handle) {
        this.view.clearSelection();
        this.view.deleteSelected();
    }
}
