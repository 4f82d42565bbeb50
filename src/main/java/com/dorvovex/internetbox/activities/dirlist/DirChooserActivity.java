package com.dorvovex.internetbox.activities.dirlist;

import com.dorvovex.internetbox.views.DirChooserView;
import com.dorvovex.internetbox.views.SimpleEntryListView;

import app.browse.FileMovePresenter;

/**
 * Chooses the folder that the selected files and folders are moved to. It browses like the file
 * list, in a DirChooserView (each opened folder in a chooser of its own), whose move presenter
 * sends the moves and counts their replies; folder moves across disks answer through the
 * application, which hands the result to this screen.
 */
public class DirChooserActivity extends SimpleDirListActivity {

    @Override
    public SimpleEntryListView createEntryView() {
        return new DirChooserView(this);
    }

    public FileMovePresenter getMovePresenter() {
        return (FileMovePresenter) entryListView.presenter;
    }

    /** One moved folder is confirmed; the chooser closes after the last outstanding item. */
    public void handleMoveSuccess() {
        getMovePresenter().onMoveItemDone();
    }

    public void handleMoveFailure() {
        getMovePresenter().onMoveFailed();
    }
}
