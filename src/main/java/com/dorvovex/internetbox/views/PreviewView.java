package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.dirlist.DirChooserActivity;
import com.dorvovex.internetbox.model.DirEntry;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.utils.AppUtils;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.view.TouchImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import app.schedule.PreviewPlaybackCallback;
import app.schedule.PreviewSeekCallback;
import app.browse.FileBrowserBase;
import app.ui.MediaUtils;
import app.ui.DialogFactory;
import app.ui.FileShareUtils;
import app.ui.AppAccessor;
import app.ui.callback.ScreenHost;

import java.io.File;

/**
 * Base view for file previews. A subclass supplies the layout and a FileBrowserBase presenter;
 * this class inflates the layout and creates the presenter in its constructor, then attaches
 * itself to the presenter when inflation finishes. Most presenter callbacks become DialogFactory
 * dialogs or calls on the host context. That context is cast to PreviewHost, Activity,
 * BaseActivity or ScreenHost depending on the path. A tap switches between full screen, with
 * controls hidden and immersive system UI flags, and normal mode, which restores them. In
 * landscape outside split view, showControls schedules a return to full screen after three
 * seconds, and the busy flag blocks full screen.
 */
public abstract class PreviewView extends LinearLayout implements FileBrowserBase.FileBrowserView, TouchImageView.TouchImageInterface {

    public FileBrowserBase presenter;

    /**
     * Ids of the views shown and hidden by setControlsVisibility; null means there are none, and
     * ids not found in the layout are skipped.
     */
    public int[] controlIds;

    public boolean landscape;
    public boolean fullScreen;
    /**
     * Zero clears every system UI flag, so the status and navigation bars show normally.
     */
    public int visibleUiFlags = 0;

    /**
     * Hides the status and navigation bars; with IMMERSIVE_STICKY a swipe brings them back only
     * for a short time.
     */
    public int fullScreenUiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    /**
     * While true, enterFullScreen only cancels the pending hide, and shouldAutoHide returns false.
     */
    public boolean busy;
    public boolean splitView;
    /**
     * Posted by showControls and removed by cancelHideControls; removeCallbacks matches only this
     * same Runnable instance.
     */
    public Runnable hideControlsTask = () -> enterFullScreen();

    public PreviewView(Context context) {
        super(context);
        initView(null);
        // A view built in code is not inflated from XML, so this constructor calls onFinishInflate
        // itself to attach the presenter.
        onFinishInflate();
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public void initView(AttributeSet attrs) {
        // Calls the abstract getLayoutResId and createPresenter during construction, before
        // subclass field initializers have run, so overrides must not depend on subclass fields.
        inflate(getContext(), getLayoutResId(), this);
        landscape = AndroidUtils.isLandscape(getContext());
        presenter = createPresenter();
    }

    public abstract FileBrowserBase createPresenter();

    public abstract int getLayoutResId();

    public void setSplitView(boolean splitView) {
        this.splitView = splitView;
    }

    public void setup(Bundle state) {
        presenter.restoreState(state);
    }

    public void openWithBundle(String actionId, Bundle bundle) {
        presenter.onAction(actionId, bundle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // If attach throws ClassCastException, setFullScreenFlags is skipped; a failed Activity
        // cast inside setFullScreenFlags is also caught here.
        try {
            presenter.attach(this);
            setFullScreenFlags(false);
        } catch (ClassCastException ex) {
            // the host context is not of the expected type
        }
    }

    public void resumePresenter() {
        presenter.onPause();
    }

    /**
     * The host pauses or drops this preview: the presenter cancels the running downloads unless
     * a preview is being opened.
     */
    public void startPresenter() {
        presenter.onPause();
    }

    public void refreshActionBar() {
        ((BaseActivity) getContext()).showToolbarShadow();
    }

    public void configureMenu(Menu menu) {
        // The menu must contain both items, since findItem returns null for an id the menu lacks.
        if (presenter.isFromDlna()) {
            menu.findItem(R.id.item_move).setVisible(false);
            menu.findItem(R.id.item_delete).setVisible(false);
        }
    }

    @Override
    public void showPreviewAt(int targetPosition) {
        // DownloadingFile is formatted with 0; cancelling dismisses the dialog and asks the
        // presenter to restart the task at the same position.
        DialogFactory.showCancelableProgress(String.format(AppHolder.getString(R.string.DownloadingFile), 0), (DialogInterface.OnCancelListener) dialog -> {
            dialog.dismiss();
            presenter.restartTask(targetPosition);
        });
    }

    @Override
    public void showError() {
        DialogFactory.showAlertDialog(getContext().getString(R.string.FileFolderAlreadyExists));
    }

    public void showOpenError() {
        showSaveToDownloads(R.string.CannotOpenFile);
    }

    @Override
    public void notifyChanged() {
        ((PreviewHost) getContext()).setupPager();
    }

    public void handleEntry(DirEntry entry, int selectorResId, String tag) {
        presenter.startTask(entry, selectorResId, tag);
    }

    @Override
    public void requestFinish() {
        ((ScreenHost) getContext()).hideScreen();
    }

    @Override
    public void showGenericError() {
        DialogFactory.showAlertDialog(getContext().getString(R.string.ErrorHasOccurred));
    }

    @Override
    public void showProgress(double progress) {
        DialogFactory.updateDownloadProgress((ScreenHost) getContext(), progress, true);
    }

    @Override
    public void showFile(File file) {
        // Only showFile broadcasts the file as an added picture; shareFile shows the same
        // confirmation without the broadcast.
        AppUtils.broadcastPictureAdded(file);
        hideProgress();
        DialogFactory.showMessageDialog(getContext().getString(R.string.SuccessfullySaved), new ResetPreviewCallback());
    }

    @Override
    public void shareFile(File file) {
        hideProgress();
        DialogFactory.showMessageDialog(getContext().getString(R.string.SuccessfullySaved), new ResetPreviewCallback());
    }

    public void onProgressUpdate(double progress) {
    }

    @Override
    public void showFileAt(int targetPosition, File tmp) {
    }

    @Override
    public void showMessageWithFile(String msg, File file) {
        // The file is opened through a content Uri from FileShareUtils, with no target package and
        // the external flag set.
        Uri uri = FileShareUtils.getUriForFile(file);
        ((PreviewHost) getContext()).openUri(uri, msg, null, true);
    }

    @Override
    public boolean isActive() {
        return fullScreen;
    }

    @Override
    public void showControls() {
        // Each call removes the pending hide before posting a new one, so only one is queued from
        // here, and the 3000 ms count from the latest call.
        if (shouldAutoHide()) {
            cancelHideControls();
            postDelayed(hideControlsTask, 3000);
        }
    }

    public void onPresenterRefresh() {
        presenter.onStart();
    }

    @Override
    public void showMessage(String message) {
        DialogFactory.showProgressDialog(message);
    }

    public void onPreviewClosed() {
        presenter.onResumeTasks();
    }

    public void showErrorMessage(String message) {
        presenter.onStatus(message);
    }

    /**
     * Only the positive button clears the moved-to-preview flag.
     */
    class ResetPreviewCallback extends MaterialDialog.ButtonCallback {
        @Override
        public void onPositive(MaterialDialog dialog) {
            resetMovedToPreview();
        }
    }

    @Override
    public void hideProgress() {
        DialogFactory.dismissCurrentDialog();
    }

    @Override
    public void hideControls() {
        enterFullScreen();
    }

    public void cancelHideControls() {
        removeCallbacks(hideControlsTask);
    }

    public void enterFullScreen() {
        // Order matters: the flags, toolbar shadow and controls change first, and the host is told
        // last.
        if (!busy) {
            fullScreen = true;

            MediaUtils.updateMusicBar();
            setFullScreenFlags(true);
            hideActionBar();
            setControlsVisibility(false);
            ((PreviewHost) getContext()).setFullScreenMode(true);
        } else {
            cancelHideControls();
        }
    }

    @Override
    public void setTitle(String title) {
        ((PreviewHost) getContext()).setTitleText(title);
    }

    public void resetMovedToPreview() {
        AppAccessor.getApp().setMovedToPreview(false);
    }

    @Override
    public void showLoading() {
        // In this base class showLoading leaves full screen: it always cancels the timer, and only
        // in full screen does it restore the flags, controls, host mode and toolbar shadow.
        cancelHideControls();

        if (fullScreen) {
            setFullScreenFlags(false);
            setControlsVisibility(true);

            fullScreen = false;

            MediaUtils.updateMusicBar();
            ((PreviewHost) getContext()).setFullScreenMode(false);

            refreshActionBar();
        }
    }

    public void hideActionBar() {
        ((BaseActivity) getContext()).hideToolbarShadow();
    }

    @Override
    public void handleTap() {
        // In full screen a tap calls showLoading to leave it; otherwise it calls enterFullScreen,
        // which does nothing but cancel the timer while busy.
        if (fullScreen) {
            showLoading();
        } else {
            enterFullScreen();
        }
    }

    private void setControlsVisibility(boolean visible) {
        if (controlIds != null) {
            for (int i : controlIds) {
                View controlView = findViewById(i);
                if (controlView != null) {
                    controlView.setVisibility(visible ? VISIBLE : GONE);
                }
            }
        }
    }

    public void updateOrientation(Configuration newConfig) {
        landscape = AndroidUtils.isLandscape(newConfig);
    }

    public boolean shouldAutoHide() {
        // In landscape, when not busy, not in split view and not already full screen, this gives
        // true; in portrait it is always false, so controls stay visible.
        return !fullScreen && !busy && isLandscape() && !splitView;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void showSaveToDownloads(Integer dialogIcon) {
        BaseDialogUtils.showDialog(DialogFactory.showYesNoDialog(dialogIcon, R.string.SaveToDownloads, new PreviewSeekCallback(this), true));
    }

    public boolean onMenuItemSelected(MenuItem item) {
        // Returns true for the four handled items and false for any other item, so the caller can
        // keep handling it.
        switch (item.getItemId()) {
            case R.id.item_download:
                showSaveToDownloads(null);
                return true;
            case R.id.item_delete:
                confirmDelete();
                return true;
            case R.id.item_move:
                openDirChooser();
                return true;
            case R.id.item_send:
                presenter.onEntryAction(0);
                return true;
        }

        return false;
    }

    public final void confirmDelete() {
        BaseDialogUtils.showDialog(DialogFactory.showYesNoDialog(R.string.Delete, R.string.AreYouSureDeleteItem, new PreviewPlaybackCallback(this), true));
    }

    public final void openDirChooser() {
        // The move preview restarts from the current folder even when no move bundle is built; a
        // null bundle starts nothing.
        AppAccessor.getRepository().openPreview();
        Bundle data = presenter.createMoveBundle();
        if (data != null) {
            Intent intent = new Intent(getContext(), DirChooserActivity.class);
            intent.putExtras(data);
            getContext().startActivity(intent);
        }
    }

    /**
     * Contract for the host context; notifyChanged, setTitle, enterFullScreen, showLoading,
     * showMessageWithFile and ImagePreview all cast getContext() to it.
     */
    public interface PreviewHost {

        void openEntry(DirEntry entry, int selectionResId, String text);

        void showNotice(String message);

        void setupPager();

        FragmentManager getSupportFragmentManager();

        void setFullScreenMode(boolean mode);

        void setTitleText(String title);

        boolean openUri(Uri external, String msg, String pkg, boolean external1);
    }

    public int getFailedMsgId() {
        return R.string.FileDownloadError;
    }

    private void setFullScreenFlags(boolean fullScreen) {
        Activity activity = (Activity) getContext();
        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        // Entering full screen applies fullScreenUiFlags; leaving applies visibleUiFlags, which is
        // 0.
        int flags = fullScreen ? fullScreenUiFlags : visibleUiFlags;

        decorView.setSystemUiVisibility(flags);

        // Keep-screen-on is added in both modes, and nothing in this class clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onPresenterPause() {
        presenter.refreshAfterTask();
    }

    public void onPresenterStop() {
        presenter.onCreateView();
    }

    @Override
    public void refreshList() {
        // The message comes from getFailedMsgId, so a subclass such as ImagePreview changes only
        // the text.
        DialogFactory.showMessageDialog(getContext().getString(getFailedMsgId()), new ResetPreviewCallback());
    }

    @Override
    public void onDismissed() {
    }
}
