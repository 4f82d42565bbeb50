/*
 * Shows a directory listing whose presenter is a DetailUploadFragment, and adds file management on
 * top of the base list view. Toolbar buttons and menu items forward to that presenter, usually
 * after first letting it handle back. The options menu switches between a full set of items and an
 * empty-folder set. Upload goes through a three-choice dialog that either starts the gallery
 * picker or asks the current activity to capture media. setSelectionActive shows the edit toolbar,
 * and it is hidden again whenever loading starts.
 */
package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.dirlist.CreateFolderActivity;
import com.dorvovex.internetbox.activities.dirlist.DirListActivity;
import com.dorvovex.internetbox.utils.gallery.CustomGalleryActivity;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.utils.BaseUtils;

import app.browse.DetailUploadFragment;
import app.browse.FileBrowserFragment;
import app.browse.FileListFragment;
import app.callbacks.DialogDismisser;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.ui.MediaUtils;

/**
 * Directory listing with an edit toolbar (delete, move, rename) and an options menu for search,
 * create, upload and edit. The casts of presenter below depend on createPresenter returning a
 * DetailUploadFragment.
 */
public class DirListView extends SimpleDirListView implements DetailUploadFragment.SelectionView {

    public DirListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a dialog from upload_choice_dialog in which the three button IDs are paired with the
     * three listeners by array position: gallery, photo, video. Reordering one array without the
     * other would wire a button to the wrong action.
     */
    public final void showUploadDialog() {
        BaseDialogUtils.showDialog(DialogFactory.createButtonsDialog(R.string.Upload, R.layout.upload_choice_dialog,
                new int[]{R.id.upload_choice_gallery, R.id.upload_choice_photo, R.id.upload_choice_video},
                new DialogDismisser[]{new GalleryPickClickListener(), new TakePictureClickListener(), new RecordVideoClickListener()}));
    }

    @Override
    public Intent getOnDirClickIntent() {
        return new Intent(getContext(), DirListActivity.class);
    }

    /**
     * The FileListFragment casts in goBack and onMenuItemSelected also rely on the object returned
     * here being a FileListFragment.
     */
    @Override
    public FileBrowserFragment createPresenter() {
        return new DetailUploadFragment();
    }

    /**
     * Buttons are wired here rather than in the constructors because findViewById only finds the
     * inflated children once inflation has finished.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setupButtons();
    }

    /**
     * Back is offered to the fragment first; the base view handles it only when handleBack returns
     * false.
     */
    @Override
    public void goBack() {
        FileListFragment fragment = (FileListFragment) presenter;
        if (!fragment.handleBack()) {
            super.goBack();
        }
    }

    /**
     * Every load hides the edit toolbar, so it is not left visible while the list reloads.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        setSelectionActive(false);
    }

    public void setupButtons() {
        Resources res = getResources();
        // The listeners read presenter at click time, not when they are set.
        findViewById(R.id.delete_button).setOnClickListener(v -> confirmDelete());
        MediaUtils.setCompoundIcon(res, (TextView) findViewById((R.id.delete_button)), R.drawable.ic_menu_delete, AndroidUtils.isTablet());
        findViewById(R.id.move_button).setOnClickListener(v -> ((DetailUploadFragment) presenter).rebuildNames());
        MediaUtils.setCompoundIcon(res, (TextView) findViewById((R.id.move_button)), R.drawable.ic_menu_move, AndroidUtils.isTablet());
        findViewById(R.id.rename_button).setOnClickListener(v -> ((DetailUploadFragment) presenter).renameSelected());
        MediaUtils.setCompoundIcon(res, (TextView) findViewById((R.id.rename_button)), R.drawable.ic_menu_edit, AndroidUtils.isTablet());
    }

    public void onSelectionCleared() {
        ((DetailUploadFragment) presenter).clearSelection();
    }

    public DirListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Delete and move share one enabled flag and rename has its own, so rename can be disabled
     * while delete and move stay enabled.
     */
    @Override
    public void updateActionButtons(boolean enabled, boolean canRename) {
        findViewById(R.id.delete_button).setEnabled(enabled);
        findViewById(R.id.move_button).setEnabled(enabled);
        findViewById(R.id.rename_button).setEnabled(canRename);
    }

    /**
     * The normal or empty-folder items are shown only when the presenter can show its alphabet
     * track or has loaded an empty folder. Otherwise every item is hidden, including any the base
     * class made visible. Always returns true.
     */
    @Override
    public boolean prepareMenu(Menu menu) {
        super.prepareMenu(menu);
        boolean preview = presenter.canShowAlphabetTrack() || presenter.isEmptyLoaded();
        if (preview) {
            updateMenuItems(menu, presenter.isListEmpty());
        } else {
            hideMenuItems(menu);
        }
        return true;
    }

    public final void hideMenuItems(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false);
        }
    }

    public DirListView(Context context) {
        super(context);
    }

    /**
     * The two groups are mutually exclusive: with empty true only the two empty-folder items are
     * visible, and with empty false only search, create, upload and edit. Any other items keep
     * their visibility.
     */
    public final void updateMenuItems(Menu menu, boolean empty) {
        menu.findItem(R.id.item_search).setVisible(!empty);
        menu.findItem(R.id.item_create).setVisible(!empty);
        menu.findItem(R.id.item_upload).setVisible(!empty);
        menu.findItem(R.id.item_edit).setVisible(!empty);

        menu.findItem(R.id.item_empty_folder_create).setVisible(empty);
        menu.findItem(R.id.item_empty_folder_upload).setVisible(empty);
    }

    /**
     * Create and upload each have a normal and an empty-folder item sharing one case. Both call
     * handleBack first and ignore its result. Folder creation starts CreateFolderActivity with
     * request code 5, so its result reaches the hosting activity's onActivityResult with that
     * code. Home returns true only when the fragment consumes back; otherwise it leaves the switch
     * for the base handler, as every unlisted item does.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_empty_folder_create:
            case R.id.item_create: {
                FileListFragment fragment = (FileListFragment) presenter;
                fragment.handleBack();
                ((Activity) getContext()).startActivityForResult(new Intent(getContext(), CreateFolderActivity.class), 5);
                return true;
            }
            case R.id.item_empty_folder_upload:
            case R.id.item_upload: {
                FileListFragment fragment = (FileListFragment) presenter;
                fragment.handleBack();
                // Upload needs an SD card; when checkSDCard fails, the user is told so instead of
                // seeing the upload dialog.
                if (BaseUtils.checkSDCard()) {
                    showUploadDialog();
                } else {
                    showSdCardMissing();
                }
                return true;
            }
            case R.id.item_edit:
                ((DetailUploadFragment) presenter).enableSelection();
                return true;
            case android.R.id.home: {
                FileListFragment fragment = (FileListFragment) presenter;
                if (fragment.handleBack()) {
                    return true;
                }
            }
        }

        return super.onMenuItemSelected(item);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden toolbar takes no space in the layout.
     */
    @Override
    public void setSelectionActive(boolean active) {
        findViewById(R.id.edit_toolbar).setVisibility(active ? View.VISIBLE : View.GONE);
    }

    /**
     * Each capture listener calls super.onClick before acting, then asks whichever activity
     * AppAccessor reports as current to take a picture or record a video; that activity, not this
     * view, carries out the capture.
     */
    class TakePictureClickListener extends DialogDismisser {

        @Override
        public void onClick(View view) {
            super.onClick(view);
            AppAccessor.getCurrentActivity().requestCaptureAction(BaseActivity.CaptureAction.TAKE_PICTURE);
        }
    }

    class RecordVideoClickListener extends DialogDismisser {

        @Override
        public void onClick(View view) {
            super.onClick(view);
            AppAccessor.getCurrentActivity().requestCaptureAction(BaseActivity.CaptureAction.RECORD_VIDEO);
        }
    }

    /**
     * Marks the app as moved to preview, then opens the custom gallery with the boolean extra
     * isMultiPick set to true. It uses request code 2, so the picked items come back to the
     * hosting activity's onActivityResult with that code.
     */
    private class GalleryPickClickListener extends DialogDismisser {

        @Override
        public void onClick(View view) {
            super.onClick(view);
            AppAccessor.getApp().setMovedToPreview(true);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMultiPick", true);
            Intent gallery_customIntent = new Intent(DirListView.this.getContext(), CustomGalleryActivity.class);
            gallery_customIntent.putExtras(bundle);
            ((Activity) DirListView.this.getContext()).startActivityForResult(gallery_customIntent, 2);
        }
    }
}
