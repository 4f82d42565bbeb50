/*
 * Dialog button callback for the directory chooser view: its positive button calls killChooserApp
 * on the app obtained from AppAccessor; the other buttons keep the base behavior.
 */
package app.schedule;

import com.dorvovex.internetbox.views.DirChooserView;

import app.ui.AppAccessor;
import com.afollestad.materialdialogs.MaterialDialog;

public class DirChooserCallback extends MaterialDialog.ButtonCallback {

    public final DirChooserView view;

    public DirChooserCallback(DirChooserView view2) {
        view = view2;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        AppAccessor.getApp().killChooserApp();
    }
}
