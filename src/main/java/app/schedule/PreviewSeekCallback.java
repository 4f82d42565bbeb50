/*
 * Dialog button callback whose positive button passes action code 2 to the preview view's
 * presenter; the other buttons keep the base behavior.
 */
package app.schedule;

import com.dorvovex.internetbox.views.PreviewView;

import com.afollestad.materialdialogs.MaterialDialog;

public class PreviewSeekCallback extends MaterialDialog.ButtonCallback {

    public final PreviewView view;

    public PreviewSeekCallback(PreviewView view) {
        this.view = view;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        view.presenter.onEntryAction(2);
    }
}
