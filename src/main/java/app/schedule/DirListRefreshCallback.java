package app.schedule;

import com.dorvovex.internetbox.views.SimpleDirListView;

import app.browse.FileListFragment;
import d.b.a.m;

public class DirListRefreshCallback extends m.b_2 {

    public final SimpleDirListView view;

    public DirListRefreshCallback(SimpleDirListView view) {
        this.view = view;
    }

    /**
     * On d, deletes the selection; view.fragment must be a FileListFragment or the cast throws.
     */
    @Override
    public void d(m dialog) {
        ((FileListFragment) view.fragment).deleteSelected();
    }
}
