/*
 * Dialog button callback whose positive button deletes the selected entries through the directory
 * list view's presenter. That presenter must be a FileListFragment, or the cast throws a
 * ClassCastException.
 */
package app.schedule;

import com.dorvovex.internetbox.views.SimpleDirListView;

import app.browse.FileListFragment;
import com.afollestad.materialdialogs.MaterialDialog;

public class DirListRefreshCallback extends MaterialDialog.ButtonCallback {

    public final SimpleDirListView view;

    public DirListRefreshCallback(SimpleDirListView view) {
        this.view = view;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        ((FileListFragment) view.presenter).deleteSelected();
    }
}
