/*
 * Pages through a list of entries and previews the one at currentIndex, either by handing it to
 * the hosting container or by downloading it into a local folder and opening the file. Downloads
 * run as DownloadFileAsyncTask objects stored in tasks under their file index. The finish and
 * cancel callbacks search tasks by value to recover that index, then route the file to the UI
 * according to previewType. ignoreProgress hides progress and errors after a user cancel and is
 * cleared when a download completes or fails. The UI must implement PreviewUI, and its context
 * must be an Activity that is also a PreviewView.PreviewViewContainer.
 */
package com.dorvovex.internetbox.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import com.dorvovex.internetbox.activities.download.DownloadFileAsyncTask;
import com.dorvovex.internetbox.activities.download.DownloadFileReceiver;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.views.PreviewView;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class PreviewPresenter extends NASPresenter implements DownloadFileReceiver {

    /**
     * currentIndex may fall outside entries, so reads of the current entry go through
     * hasValidIndex.
     */
    protected int currentIndex;
    protected List<DirEntry> entries = new ArrayList<>();

    /**
     * Keyed by file index. A second download for the same index replaces the stored task in the
     * map.
     */
    protected SparseArray<DownloadFileAsyncTask> tasks = new SparseArray<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * null means the download was not started by previewCurrent. 0 opens the file in the viewer, 1
     * goes to the download folder and 2 opens it as a document.
     */
    protected Integer previewType;
    protected boolean ignoreProgress;
    protected boolean fromDlna;
    /**
     * Set by onSizeKnown. It stays 0 until a size arrives, and then progress is reported as 0.
     */
    protected long totalSize;

    public void restoreState(Bundle savedState) {
        // Missing keys default to the first entry and to not coming from DLNA.
        currentIndex = savedState.getInt("currentIndex", 0);
        fromDlna = savedState.getBoolean("dlna", false);
    }

    protected abstract boolean isPreviewSupported();

    protected void openPreview(DirEntry entry, int fileIndex) {
        ((PreviewView.PreviewViewContainer)ui.getContext()).showPreview(entry, fileIndex, app.getDiskId());
    }

    public void downloadEntry(DirEntry downloadEntry, int fileIndex, String dirPath) {
        if (downloadEntry != null) {
            // The task is registered under fileIndex before the URL is resolved. When no URL
            // results, the task is never executed and resetPreviewState shows the error.
            DownloadFileAsyncTask fileTask = new DownloadFileAsyncTask(dirPath, downloadEntry.getFileName(), downloadEntry.getSize(), this, false);
            tasks.put(fileIndex, fileTask);
            String url = getEntryUrl(downloadEntry);
            if(url != null) {
                fileTask.executeTask(url);
            } else {
                resetPreviewState();
            }
        }
    }

    protected void cancelAllTasks() {
        for (int i = 0; i < tasks.size(); i++) {
            // Passing false leaves the SparseArray unchanged while it is walked by position, and
            // the single clear afterwards empties it.
            cancelTask(tasks.keyAt(i), false);
        }
        tasks.clear();
    }

    protected void cancelTask(int index, boolean removeFromQueue) {
        DownloadFileAsyncTask task = tasks.get(index);
        if (task != null) {
            task.cancel(true);
        }
        if (removeFromQueue) {
            tasks.remove(index);
        }
    }

    public void previewCurrent(int previewType) {
        DirEntry currentEntry = getCurrentEntry();
        if(currentEntry == null) { return; }
        int index = getCurrentIndex();
        // Records the move into preview, which cancelTasksIfNotMoved checks before cancelling any
        // pending downloads.
        app.setMovedToPreview(true);
        ignoreProgress = false;
        ((PreviewUI) ui).showPageIndex(index);
        this.previewType = previewType;
        // Type 0 goes straight to the container. Type 1 downloads into the download folder, and
        // any other value downloads into the documents folder.
        if (previewType == 0) {
            openPreview(currentEntry, index);
        } else {
            String path;
            if (previewType == 1) {
                path = MobileUtils.getDownloadDirPath();
            } else {
                path = MobileUtils.getDocumentsDirPath();
            }
            if (path != null) {
                // Makes sure downloadTo receives a directory prefix, so "dir" becomes "dir/".
                if (!path.endsWith("/")) {
                    path += "/";
                }
                ((PreviewView.PreviewViewContainer) ui.getContext()).downloadTo(currentEntry, index, path);
            } else {
                // Without a target folder nothing is downloaded and only a log entry is written.
                Log.e(this, "<ENCODED>FWcUKg1D39GRCpvDLI9QZIu4eiG0yMnI9lbQGkG/Eo9ymRzSLFDiZAMEto95XBSx</ENCODED>");
            }
        }
    }

    protected void showDownloadedFile(int fileIndex, File file) {
        // Dispatch by previewType. Type 0 reads the extension of the entry at fileIndex, so
        // fileIndex must be valid in entries.
        if (previewType == null) {
            ((PreviewUI) ui).showFileAtPosition(fileIndex, file);
        } else if (previewType == 0) {
            ((PreviewUI) ui).showFileWithExtension(entries.get(fileIndex).getExtension(), file);
        } else if (previewType == 1) {
            ((PreviewUI) ui).showFile(file);
        } else if (previewType == 2) {
            ((PreviewUI) ui).showDocument(file);
        }
        // Clearing the type means the next download not started by previewCurrent is shown by
        // position. The finished task is then removed from tasks.
        previewType = null;
        ignoreProgress = false;
        cancelTask(fileIndex, true);
    }

    public void resetPreviewState() {
        ui.hideLoading();
        // A failure that follows a user cancel (ignoreProgress true) hides the loading indicator
        // without showing an error.
        if (!ignoreProgress) {
            ((PreviewUI) ui).showPreviewError();
        }
        ignoreProgress = false;
    }

    protected boolean hasValidIndex() {
        return entries != null && currentIndex >= 0 && currentIndex < entries.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public DirEntry getCurrentEntry() {
        return hasValidIndex() ? entries.get(currentIndex) : null;
    }

    public void onPreviewShown() {

    }

    public void onPreviewHidden() {

    }

    public void onMessage(String msg) {

    }

    public void onMessageWithData(String msg, Bundle data) {

    }

    public void onPreviewDismissed() {

    }

    public void deleteCurrentEntry() {
        DirEntry currentEntry = getCurrentEntry();
        if(currentEntry != null) {
            ((PreviewUI) ui).showMessage(String.format(ui.getContext().getString(2131886407), 1));
            disposables.add(DeviceRetrofitAPIHelper.getInstance().deleteEntry(currentEntry.isDirectory(), app.getNasAddress(),
                    app.getCurrentDriveId(), app.getCurrentPath(), currentEntry.getName())
                    .subscribe(this::onDeleteResult, this::onDeleteError));
        }
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        Log.e(this, "<ENCODED>x2ihJvljPcTaj7lFvxZabZZip8ya44wN7FhutuEDL/g=</ENCODED>", throwable.getMessage());
        ui.showContent();
    }

    private void onDeleteResult(NASResultCode result) throws Exception {
        // Only OK reports success, and ALREADY_EXISTS_ERROR has its own message. Any other code
        // just returns the UI to its content.
        if (result == NASResultCode.OK) {
            ((PreviewUI) ui).showDeleteSuccess();
        } else if(result == NASResultCode.ALREADY_EXISTS_ERROR){
            ((PreviewUI) ui).showAlreadyExists();
        } else {
            ui.showContent();
        }
    }

    /**
     * Returns null when there is no current entry. Only the file-name list gets the entry's name,
     * and the folder-name list is always empty.
     */
    public Bundle buildMoveBundle() {
        DirEntry currentEntry = getCurrentEntry();
        if (currentEntry != null) {
            Bundle optionsBundle = new Bundle();
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> dirNames = new ArrayList<>();
            names.add(currentEntry.getName());
            optionsBundle.putStringArrayList("com.dorvovex.internetbox.moveFileFolder", names);
            optionsBundle.putStringArrayList("com.dorvovex.internetbox.moveFolders", dirNames);
            return optionsBundle;
        }
        return null;
    }

    public void updateTitle() {
        // Shown 1-based: index 0 of 5 entries passes 1 and 5 to the format string.
        String fileLabel = String.format(ui.getContext().getResources().getString(2131887193), currentIndex+1, entries.size());
        ((PreviewUI) ui).setTitle(fileLabel);
    }

    public boolean isFromDlna() {
        return fromDlna;
    }

    @Override
    public void onDownloadStarted() {

    }

    @Override
    public void onDownloadFinished(DownloadFileAsyncTask task, File file) {
        // Results that arrive once the activity is finishing are dropped completely.
        if (!((Activity) ui.getContext()).isFinishing()) {
            if (file != null) {
                // The task is looked up by value to get its file index. A task already removed,
                // for example by cancelPreview, is treated as a failure, and its error stays
                // hidden because ignoreProgress is set.
                int index = tasks.indexOfValue(task);
                if(index >= 0) {
                    showDownloadedFile(tasks.keyAt(index), file);
                } else {
                    resetPreviewState();
                }
            } else {
                resetPreviewState();
            }
        }
    }

    @Override
    public void onDownloadCancelled(DownloadFileAsyncTask task) {
        // A cancelled task is cancelled and removed under its own index if still present. The
        // preview state is reset either way.
        int index = tasks.indexOfValue(task);
        if(index >= 0) {
            cancelTask(tasks.keyAt(index), true);
        }
        resetPreviewState();
    }

    public void cancelTasksIfNotMoved() {
        // Pending downloads are cancelled only when the user has not moved into preview.
        if (!app.isMovedToPreview()) {
            cancelAllTasks();
        }
    }

    public void cancelPreview(int fileIndex) {
        // The flag is set before cancelling, so the callbacks that follow show neither progress
        // nor an error.
        ignoreProgress = true;
        onPreviewPause();
        cancelTask(fileIndex, true);
    }

    protected void onPreviewPause() {
    }

    @Override
    public void onProgress(Integer progress) {
        double percentage = 0;
        if (!ignoreProgress) {
            if (totalSize > 0) {
                // The fraction is progress over total size, so 512 of 2048 gives 0.25. With the
                // size unknown (0), 0 is shown.
                percentage = (double)progress / (double)totalSize;
            }
            ((PreviewUI) ui).showProgress(percentage);
        }
    }

    @Override
    public void onSizeKnown(long size) {
        totalSize = size;
    }

    public interface PreviewUI extends BaseUI {
        void showPageIndex(int position);

        void showFileAtPosition(int position, File downloadFile);

        void showFile(File file);

        void showMessage(String message);

        void showFileWithExtension(String name, File downloadFile);

        void showProgress(double percentage);

        void showDocument(File file);

        void showPreviewError();

        void showLoading3();

        void showDeleteSuccess();

        void showAlreadyExists();

        boolean canPreview();

        void hideLoading2();

        void setTitle(String title);
    }
}
