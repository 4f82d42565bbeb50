/*
 * Abstract base for preview screens. Subclasses supply a layout and the id of a PreviewView, which
 * onCreate inflates, finds and sets up from the intent extras. Most host callbacks and lifecycle
 * events are forwarded to that view. Storage-permission handling goes through
 * StoragePermissionHelper and dialogs go through DialogFactory. previewView is only set in
 * onCreate, so the methods that use it depend on onCreate having run first.
 */
package com.dorvovex.internetbox.activities;

import android.content.BroadcastReceiver;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.views.PreviewView;

import app.ui.listeners.PreviewActionReceiver;
import app.ui.listeners.StoragePermissionHelper;
import app.ui.DialogFactory;
import app.ui.MediaUtils;
import app.ui.MobileUtils;

import permissions.dispatcher.PermissionRequest;

public abstract class PreviewActivity extends NASActivity implements PreviewView.PreviewHost {
    /**
     * Layout inflated in onCreate; it must contain the view named by getPreviewViewId.
     */
    public abstract int getLayoutResId();
    public abstract int getPreviewViewId();

    public PreviewView previewView;

    // ---------------------------------------------------------------------------------------------
    // Preview host implementation

    @Override
    public void setFullScreenMode(boolean isFullScreen) {
    }

    @Override
    public void openEntry(DirEntry clickedEntry, int fileViewMode, final String mediaId) {
        // Opening an entry goes through the storage permission helper, with the view mode and
        // media id passed unchanged.
        StoragePermissionHelper.openWithStoragePermission(this, clickedEntry, fileViewMode, mediaId);
    }

    public void showEntryAction(DirEntry clickedEntry, int resId, String mediaId) {
        previewView.handleEntry(clickedEntry, resId, mediaId);
    }

    /**
     * Here a pager request just closes the screen.
     */
    @Override
    public void setupPager() {
        finish();
    }

    /**
     * Shows the storage rationale dialog and hands it the pending PermissionRequest.
     */
    public void onCaptureAction(PermissionRequest callback) {
        DialogFactory.showConfirmDialog(callback, R.string.PermissionExternalStorageRationale);
    }

    public BroadcastReceiver createReceiver() {
        return new PreviewActionReceiver(this);
    }

    @Override
    public void showNotice(String error) {
        previewView.showErrorMessage(error);
    }

    public void dismissDialogs() {
        DialogFactory.showPermissionDeniedDialog();
    }

    @Override
    public boolean isVisible() {
        return previewView.isActive();
    }

    public void updateView() {
        previewView.onPresenterPause();
    }

    @Override
    public void setTitleText(String text) {
        setTitle(text);
    }

    /////////////////////
    // Android methods //
    /////////////////////

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        previewView.updateOrientation(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call precedes inflating
        // the layout.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        setContentView(getLayoutResId());
        previewView = findViewById(getPreviewViewId());
        // The extras are passed as they are, and they can be null when the intent carries none.
        previewView.setup(getIntent().getExtras());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        MediaUtils.inflateMenu(menuInflater, getResources(), menu, R.menu.preview_menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The preview view gets first chance at a menu item; items it does not handle fall through
        // to the default handling.
        if (previewView.onMenuItemSelected(item)) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // startPresenter runs only while the screen is on, but cancelHideControls runs on every
        // pause.
        if (MobileUtils.isScreenOn()) {
            previewView.startPresenter();
        }
        previewView.cancelHideControls();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A closed player lets the media service go, which then tells the music bar what plays.
        previewView.onPreviewClosed();
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        previewView.configureMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper receives the result after the base class, with the request code and grant
        // results but not the permission names.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
