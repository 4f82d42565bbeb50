/*
 * Base for directory list views that turn presenter callbacks into dialogs and screen launches:
 * opening a folder starts the subclass's getOnDirClickIntent, chosen entries go to
 * DirChooserActivity, folder creation goes to CreateFolderActivity for a result, and showStorage
 * returns to DirListActivity.
 */
package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.CreateFolderActivity;
import com.dorvovex.internetbox.activities.dirlist.DirChooserActivity;
import com.dorvovex.internetbox.activities.dirlist.DirListActivity;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

import app.browse.FileListFragment;
import app.schedule.DirListRefreshCallback;
import app.ui.DialogFactory;
import java.util.ArrayList;

public abstract class SimpleDirListView extends SimpleEntryListView implements FileListFragment.FileListView {

    public SimpleDirListView(Context context) {
        super(context);
    }

    public SimpleDirListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDirListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_dir_list;
    }

    @Override
    public void showEmpty() {
        DialogFactory.showAlertDialog(getContext().getString(R.string.FileFolderAlreadyExists));
    }

    public abstract Intent getOnDirClickIntent();

    /**
     * An opened folder is shown by a new screen for it.
     */
    @Override
    public void notifyEntry() {
        getContext().startActivity(getOnDirClickIntent());
    }

    @Override
    public void showEntries(ArrayList<String> files, ArrayList<String> folders) {
        Intent intent = new Intent(getContext(), DirChooserActivity.class);
        // The file and folder lists travel as string array extras under these two keys.
        intent.putStringArrayListExtra("com.dorvovex.internetbox.moveFileFolder", files);
        intent.putStringArrayListExtra("com.dorvovex.internetbox.moveFolders", folders);
        getContext().startActivity(intent);
    }

    @Override
    public void setSearchVisible(boolean visible) {
        // presenter must be a FileListFragment, and its preview toggle receives the same flag.
        super.setSearchVisible(visible);
        ((FileListFragment) presenter).onPreviewToggle(visible);
    }

    @Override
    public void openForResult(Bundle extras, int request) {
        Intent intent = new Intent(getContext(), CreateFolderActivity.class);
        // The context must be an Activity, since startActivityForResult is called on it; request
        // identifies the result when it comes back.
        intent.putExtras(extras);
        ((Activity) getContext()).startActivityForResult(intent, request);
    }

    @Override
    public void updateCount(int count) {
        // The count is substituted into the DeletingItems format string before the progress dialog
        // is shown.
        DialogFactory.showProgressDialog(String.format(getContext().getString(R.string.DeletingItems), count));
    }

    @Override
    public void hideDialog() {
        BaseDialogUtils.showDialog(DialogFactory.showMessageDialog(null, R.string.FileFolderAlreadyExists,
                R.string.Continue));
    }

    public void confirmDelete() {
        // The yes/no dialog gets a DirListRefreshCallback bound to this view.
        BaseDialogUtils.showDialog(DialogFactory.showYesNoDialog(R.string.Delete, R.string.AreYouSureDeleteItem,
                new DirListRefreshCallback(this), true));
    }

    @Override
    public void showStorage() {
        Intent intent = new Intent(getContext(), DirListActivity.class);
        // CLEAR_TOP finishes any activities above an existing DirListActivity in the task and
        // returns to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }
}
