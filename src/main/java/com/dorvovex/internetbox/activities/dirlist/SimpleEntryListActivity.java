/*
 * Base screen that pairs an entry list view with a preview. The list calls back through
 * ActivityCallbacks, and each state callback picks a preview type and routes to
 * openPreviewOrActivity. That method embeds a preview view in preview_container on tablets in dual
 * pane mode and otherwise starts a player, image or download activity. The preview bundle and type
 * are saved in instance state and reopened in onResume when the container is empty. A broadcast
 * receiver, whose filter the list view fills, is registered in onResume and unregistered in
 * onDestroy and in onPause while the screen is on.
 */
package com.dorvovex.internetbox.activities.dirlist;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.NASActivity;
import com.dorvovex.internetbox.activities.download.DownloadFileActivity;
import com.dorvovex.internetbox.activities.media.image.ImageActivity;
import com.dorvovex.internetbox.activities.media.music.MusicPlayerActivity;
import com.dorvovex.internetbox.activities.media.video.VideoPlayerActivity;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.views.DownloadView;
import com.dorvovex.internetbox.views.ImagePreview;
import com.dorvovex.internetbox.views.MusicPlayerView;
import com.dorvovex.internetbox.views.PreviewView;
import com.dorvovex.internetbox.views.SimpleEntryListView;
import com.dorvovex.internetbox.views.VideoPlayerView;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.view.TouchImageView;

import app.dirlist.ActionReceiver;
import app.dirlist.StoragePermissionHelper;
import app.ui.DialogFactory;
import app.ui.MobileUtils;

import permissions.dispatcher.PermissionRequest;

public abstract class SimpleEntryListActivity extends NASActivity implements SimpleEntryListView.ActivityCallbacks, TouchImageView.TouchImageInterface {
    /**
     * An ActionReceiver bound to this activity and created in the constructor; the same instance
     * is registered and unregistered.
     */
    public BroadcastReceiver receiver;
    public SimpleEntryListView entryListView;
    public RelativeLayout previewContainer;
    public PreviewView preview;
    /**
     * Arguments of the current preview. While it is non-null, onResume rebuilds the preview in an
     * empty container, and it survives recreation through onSaveInstanceState.
     */
    public Bundle previewBundle;
    public SimpleEntryListActivity.PreviewType previewType;
    /**
     * Guards against registering or unregistering the receiver twice.
     */
    public boolean receiverRegistered;
    /**
     * Set by subclasses before onCreate; only openPreviewOrActivity reads it.
     */
    public boolean dualPane;
    /**
     * Found only on tablets in SimpleDirListActivity and null elsewhere, so every use checks for
     * null.
     */
    public Toolbar secondaryToolbar;

    public SimpleEntryListActivity() {
        this.receiver = new ActionReceiver(this);
    }

    public static Bundle getPreviewBundle(SimpleEntryListActivity activity) {
        return activity.previewBundle;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (secondaryToolbar != null) {
            // The menu is cleared before inflating so repeated menu creation doesn't duplicate the
            // preview items; clicks go to this activity's onOptionsItemSelected.
            secondaryToolbar.getMenu().clear();
            secondaryToolbar.inflateMenu(R.menu.preview_menu);
            secondaryToolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        }
        this.entryListView.setupSearchAction(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onEmptyStorage() {
        // Acts only while a preview exists: it is removed, its bundle is dropped so onResume won't
        // reopen it, and the title is reset.
        if (this.preview != null) {
            this.preview.startPresenter();
            this.clearPreviewContainer();
            this.preview = null;
            this.previewBundle = null;
            this.setTitleText("");
            invalidateOptionsMenu();
        }

    }

    @Override
    public void onSaveState(Bundle arguments) {
        // onSaveState leads to a video preview; onStartState leads to OTHER, onRestoreState to
        // MUSIC and onCreateState to IMAGE.
        this.openPreviewOrActivity(arguments, SimpleEntryListActivity.PreviewType.VIDEO);
    }

    @Override
    public boolean isVisible() {
        // While a preview is shown, visibility is the preview's active state instead of the
        // activity's.
        return preview == null ? super.isVisible() : this.preview.isActive();
    }

    public void setupPager() {
        if (this.preview != null) {
            this.preview.startPresenter();
            this.clearPreviewContainer();
            this.entryListView.setSearchVisible(false);
        }

    }

    public void setTitleText(String title) {
        if (this.secondaryToolbar != null) {
            this.secondaryToolbar.setTitle(title);
        }

    }

    @Override
    public void handleTap() {
        if (preview != null) {
            preview.handleTap();
        }

    }

    public void refreshEntries() {
        this.entryListView.initAlphabetTrack();
    }

    @Override
    public void onPause() {
        // When the screen is off, the receiver stays registered and the preview is not stopped;
        // only a pause with the screen on does both.
        if (MobileUtils.isScreenOn()) {
            this.unregisterEntryReceiver();
            if (preview != null) {
                preview.onPresenterStop();
            }

        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        this.unregisterEntryReceiver();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never finishes the activity here. Finishing goes through
        // onNoEntries.
        this.entryListView.refreshData();
        this.entryListView.goBack();
    }

    public void dismissDialogs() {
        DialogFactory.showPermissionDeniedDialog();
    }

    @Override
    public void onNoEntries() {
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (secondaryToolbar != null) {
            Menu toolbarMenu = secondaryToolbar.getMenu();
            if (preview == null) {
                // Without a preview, every item in the secondary toolbar is hidden.
                for (int i = 0; i < toolbarMenu.size(); i++) {
                    MenuItem item = toolbarMenu.getItem(i);
                    item.setVisible(false);
                }
            } else {
                preview.configureMenu(toolbarMenu);
            }
        }

        // Returns the list view's result instead of the superclass's.
        return this.entryListView.prepareMenu(menu);
    }

    public void showStoragePermissionRationale(PermissionRequest callback) {
        DialogFactory.showConfirmDialog(callback, R.string.PermissionExternalStorageRationale);
    }

    @Override
    public void onNewIntent(Intent intent) {
        String action = intent.getAction();
        // Only search actions are handled; their "query" extra goes to the list.
        if ("android.intent.action.SEARCH".equals(action)) {
            String query = intent.getStringExtra("query");
            this.entryListView.submitQuery(query);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView is overridden to also call initEntryView, so entryListView exists before
        // its state is restored below.
        setContentView(getLayoutId());
        if (savedInstanceState != null) {
            this.entryListView.restorePresenterState(savedInstanceState);

            this.previewBundle = savedInstanceState.getBundle("previewBundle");
            // Restored here but not opened; onResume opens the preview once the container is found
            // empty.
            this.previewType = (SimpleEntryListActivity.PreviewType) savedInstanceState.getSerializable("previewType");
        }

        previewContainer = (RelativeLayout) findViewById(R.id.preview_container);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.entryListView.savePresenterState(outState);
        // The type is saved only together with a bundle, which matches the bundle check in
        // onResume.
        if (this.previewBundle != null) {
            outState.putBundle("previewBundle", this.previewBundle);
            outState.putSerializable("previewType", this.previewType);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The preview gets the item first, then the list; only if both decline does the superclass
        // handle it.
        if ((preview == null || !preview.onMenuItemSelected(item)) && !this.entryListView.onMenuItemSelected(item)) {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        this.initEntryView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isPaused) {
            this.registerEntryReceiver();
            // The empty-container check avoids rebuilding a preview that is still attached after a
            // plain pause; after recreation the container is empty and the saved preview is
            // rebuilt.
            if (this.previewBundle != null && ((RelativeLayout) findViewById(R.id.preview_container)).getChildCount() == 0) {
                this.openPreview(this.previewBundle, this.previewType);
            }

            if (this.preview != null) {
                // Runs for a preview that was already attached as well as for one rebuilt just
                // above.
                this.preview.onPresenterRefresh();
            }
        }

    }

    public int getLayoutId() {
        return this.getContentId();
    }

    public abstract int getContentId();

    public abstract void initEntryView();

    public void showNotice(String message) {
        if (this.preview != null) {
            this.preview.showErrorMessage(message);
        }

    }

    public void setFullScreenMode(boolean isFullScreen) {
        int newVisibility = isFullScreen ? View.GONE : View.VISIBLE;
        findViewById(R.id.separator).setVisibility(newVisibility);
        findViewById(R.id.material_toolbar_shadow).setVisibility(newVisibility);
        findViewById(R.id.toolbarHolder).setVisibility(newVisibility);
    }

    public final void registerEntryReceiver() {
        if (!this.receiverRegistered) {
            this.receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            // The list view adds its actions to the filter before the receiver is registered with
            // it.
            this.entryListView.registerReceiver(filter);
            this.registerReceiver(this.receiver, filter);
        }

    }

    public final void unregisterEntryReceiver() {
        if (this.receiverRegistered) {
            this.receiverRegistered = false;
            this.unregisterReceiver(this.receiver);
        }

    }

    public void clearPreviewContainer() {
        this.previewContainer.removeAllViews();
    }

    // Tablets in dual pane mode show the preview beside the list, otherwise a separate activity opens
    public final void openPreviewOrActivity(Bundle arguments, SimpleEntryListActivity.PreviewType previewType) {
        if (AndroidUtils.isTablet() && this.dualPane) {
            this.openPreview(arguments, previewType);
        } else {
            this.startPreviewActivity(arguments, previewType);
        }

    }

    public final void openPreview(Bundle arguments, SimpleEntryListActivity.PreviewType previewType) {
        // A current video preview is stopped before it is replaced; other preview types are only
        // removed along with the container's views.
        if (this.preview != null && this.previewType == SimpleEntryListActivity.PreviewType.VIDEO) {
            this.preview.onPresenterStop();
        }

        this.previewType = previewType;
        this.previewBundle = arguments;
        // Any type other than the three listed, which here means OTHER, gets a DownloadView.
        switch (previewType) {
            case MUSIC:
                preview = new MusicPlayerView(this);
                break;
            case VIDEO:
                preview = new VideoPlayerView(this);
                break;
            case IMAGE:
                preview = new ImagePreview(this);
                break;
            default:
                preview = new DownloadView(this);
        }


        preview.setSplitView(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The new preview is attached before setup and resumePresenter, and the menu is rebuilt so
        // the toolbar reflects it.
        previewContainer.removeAllViews();
        previewContainer.addView(preview, params);
        preview.setup(arguments);
        preview.resumePresenter();
        invalidateOptionsMenu();
    }

    @Override
    public void onStartState(Bundle arguments) {
        this.openPreviewOrActivity(arguments, SimpleEntryListActivity.PreviewType.OTHER);
    }

    @Override
    public void onRestoreState(Bundle arguments) {
        this.openPreviewOrActivity(arguments, SimpleEntryListActivity.PreviewType.MUSIC);
    }

    @Override
    public void onCreateState(Bundle arguments) {
        this.openPreviewOrActivity(arguments, SimpleEntryListActivity.PreviewType.IMAGE);
    }

    public void openEntry(DirEntry entry, int entryPosition, String diskName) {
        // Opening goes through StoragePermissionHelper with the entry, its position and the disk
        // name rather than starting a preview directly.
        StoragePermissionHelper.requestEntry(this, entry, entryPosition, diskName);
    }

    public void previewEntry(DirEntry entry, int entryPosition, String path) {
        // Ignored when no embedded preview exists.
        if (preview != null) {
            preview.handleEntry(entry, entryPosition, path);
        }

    }

    public final void startPreviewActivity(Bundle arguments, SimpleEntryListActivity.PreviewType previewType) {
        Class destinationActivity;
        switch (previewType) {
            case MUSIC:
                destinationActivity = MusicPlayerActivity.class;
                break;
            case VIDEO:
                destinationActivity = VideoPlayerActivity.class;
                break;
            case IMAGE:
                destinationActivity = ImageActivity.class;
                break;
            default:
                destinationActivity = DownloadFileActivity.class;
        }

        Intent intent = new Intent(this, destinationActivity);
        intent.putExtras(arguments);
        // Uses request code 4; in SimpleDirListActivity, results reach the list only with
        // RESULT_OK.
        this.startActivityForResult(intent, 4);
    }

    public void findSecondaryToolbar() {
        this.secondaryToolbar = (Toolbar) findViewById(R.id.secondaryToolbar);
    }

    public void pausePreview() {
        if (preview != null) {
            preview.onPresenterPause();
        }

    }

    /**
     * Selects both the embedded view class and the standalone activity; OTHER maps to the download
     * view and activity through the default branches.
     */
    private enum PreviewType {
        MUSIC,
        VIDEO,
        IMAGE,
        OTHER;

        private PreviewType() {
        }
    }

}
