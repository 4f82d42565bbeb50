/*
 * Dialog button callback whose positive button tells the preview view's presenter to delete the
 * current entry; the other buttons keep the base behavior.
 */
package app.schedule;

import com.dorvovex.internetbox.views.PreviewView;

import com.afollestad.materialdialogs.MaterialDialog;

public class PreviewPlaybackCallback extends MaterialDialog.ButtonCallback {

    public final PreviewView view;

    public PreviewPlaybackCallback(PreviewView view) {
        this.view = view;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        view.presenter.deleteCurrent();
    }
}
