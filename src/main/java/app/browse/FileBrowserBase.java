/*
 * Shared presenter logic for a screen that steps through a folder's entries one at a time and
 * downloads the current entry to preview, save or share it. entries and currentIndex select the
 * current entry. tasks keys each FileDownloadTask by the action integer given to startTask, and
 * onDownloadFinished looks that key up again and hands it to onFileChosen, which routes the file
 * by pendingAction. skipRefresh hides progress and skips the list reload while a task is being
 * restarted. The lifecycle hooks left empty here are filled in by subclasses.
 */
package app.browse;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.views.PreviewView;
import com.weldenor.commonutilityandroid.log.Log;

import app.api.NasService;
import app.callbacks.MarkerCallback;
import app.download.DownloadListener;
import app.download.FileDownloadTask;
import app.ui.MobileUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class FileBrowserBase extends EntryUrlBase implements DownloadListener, MarkerCallback {

    public interface FileBrowserView extends PresenterView {
        void showProgress(double p);

        void showFileAt(int pos, File file);

        void showMessage(String message);

        void showMessageWithFile(String message, File file);

        void showFile(File file);

        void shareFile(File file);

        void hideProgress();

        boolean isActive();

        void notifyChanged();

        void showPreviewAt(int pos);

        void showError();

        void refreshList();

        void showControls();

        void showLoading();

        void setTitle(String title);
    }

    public List<DirEntry> entries = new ArrayList<>();
    /**
     * Running downloads keyed by the action number passed to startTask. cancelTask with remove and
     * onTaskCancelled drop single keys; cancelAllTasks empties the map.
     */
    public SparseArray<FileDownloadTask> tasks = new SparseArray<>();
    public boolean fromDlna;
    public CompositeDisposable disposables = new CompositeDisposable();
    public int currentIndex;
    /**
     * The action chosen in onEntryAction. null means no action, and onFileChosen resets it to null
     * once the file is routed.
     */
    public Integer pendingAction;
    /**
     * Set by restartTask to suppress progress and the list reload; refreshAfterTask and
     * onFileChosen clear it again.
     */
    public boolean skipRefresh;
    /**
     * Size reported by onSizeKnown. It is zero until then, which keeps onProgress from dividing by
     * it.
     */
    public long totalBytes;

    @Override
    public void onProgress(Integer value) {
        if (!skipRefresh) {
            // Fraction of bytes received: 512 of 2048 gives 0.25. With an unknown size of 0,
            // progress stays at 0.
            double p = totalBytes > 0 ? (double) value / (double) totalBytes : 0;
            ((FileBrowserView) view).showProgress(p);
        }
    }

    @Override
    public void onSizeKnown(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void onBeforeTask() {
    }

    public void onPause() {
        // Downloads survive a pause only while the app is flagged as moved to preview, a flag that
        // onEntryAction sets.
        if (!app.isMovedToPreview()) {
            cancelAllTasks();
        }
    }

    public void updateTitle() {
        // Shows a one-based position: with currentIndex 0 and 5 entries, the format string gets 1
        // and 5.
        String txt = String.format(view.getContext().getResources().getString(R.string.Of), currentIndex + 1, entries.size());
        ((FileBrowserView) view).setTitle(txt);
    }

    @Override
    public void onDownloadStarted() {
    }

    /**
     * Lifecycle hooks of the screen; the media players take them up.
     */
    public void onStart() {
    }

    public void onCreateView() {
    }

    public void onResumeTasks() {
    }

    public void onDestroy() {
    }

    /**
     * index chooses the action: 0 opens a preview through the cache folder, 1 uses the media
     * directory and any other value the download directory. The entry acted on is the current one,
     * not one picked by index.
     */
    public void onEntryAction(int index) {
        DirEntry entry = getCurrentEntry();

        if (entry == null) {
            return;
        }

        int current = getCurrentIndex();
        // Set before the host opens the entry, so that onPause does not cancel the downloads it
        // starts.
        app.setMovedToPreview(true);
        skipRefresh = false;

        FileBrowserView pv = (FileBrowserView) view;
        pv.showPreviewAt(current);
        pendingAction = index;

        if (index == 0) {
            openPreview(entry, current);
        } else {
            String root = null;
            if (index == 1) {
                root = MobileUtils.getMediaDirectory();
            } else {
                root = MobileUtils.getDownloadDirectory();
            }

            if (root != null) {
                // A trailing slash is added so the root can serve as a folder prefix, e.g. "/x"
                // becomes "/x/".
                root = (root.endsWith("/") ? root : root + "/");
                ((PreviewView.PreviewHost) view.getContext()).openEntry(entry, current, root);
            } else {
                // Without a root directory nothing is opened; only a log line records it.
                Log.e(this, "<ENCODED>gGXFvC2lDy4lHXw8/xfrjucOLxwTloySXgfE7nJgcPXofhk2K8tpUQBs+spB5oPO</ENCODED>");
            }
        }
    }

    public void restartTask(int index) {
        // Set before the cancel, so that progress updates and the list reload caused by the
        // cancelled task are skipped.
        skipRefresh = true;
        onBeforeTask();
        cancelTask(index, true);
    }

    public boolean hasCurrentEntry() {
        // Bounds check used by getCurrentEntry; an empty list or an out-of-range index gives
        // false.
        return entries != null && currentIndex >= 0 && currentIndex < entries.size();
    }

    public void deleteCurrent() {
        final DirEntry entry = getCurrentEntry();

        if (entry != null) {
            final FileBrowserView pv = (FileBrowserView) view;
            pv.showMessage(String.format(view.getContext().getString(R.string.DeletingItems), 1));

            // Deletes the entry's name inside the controller's current path on the root disk; the
            // subscription is kept in disposables.
            disposables.add(NasService.getInstance().deleteNasElement(entry.isDirectory(), app.getDevicePort(), app.getDeviceController().getRootDiskName(), app.getDeviceController().getCurrentPath(), entry.getName())
                    .subscribe(response -> {
                        // OK notifies the view of the change, ALREADY_EXISTS_ERROR shows the
                        // view's error, and any other code shows the generic error.
                        if(response == NASResultCode.OK) {
                            ((FileBrowserView) view).notifyChanged();
                        } else if(response == NASResultCode.ALREADY_EXISTS_ERROR) {
                            ((FileBrowserView) view).showError();
                        } else {
                            view.showGenericError();
                        }

                    }, e -> {
                        Log.e(this, "<ENCODED>HKEvgHNxKCi0hnZbFXgNGmm9kxAttStOMwV2V1i5YnU=</ENCODED>", e.getMessage());
                        view.showGenericError();
                    }));
        }
    }

    public void restoreState(Bundle args) {
        // Missing keys fall back to index 0 and a non-DLNA source.
        currentIndex = args.getInt("currentIndex", 0);
        fromDlna = args.getBoolean("dlna", false);
    }

    public DirEntry getCurrentEntry() {
        return hasCurrentEntry() ? entries.get(currentIndex) : null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void cancelAllTasks() {
        // Keys are read by index and cancelled without removal, so the map is not changed while it
        // is iterated; it is cleared once afterwards.
        for (int i = 0; i < tasks.size(); i++) {
            int key = tasks.keyAt(i);
            cancelTask(key, false);
        }
        tasks.clear();
    }

    public void cancelTask(final int position, boolean remove) {
        FileDownloadTask task = tasks.get(position);
        if (task != null) {
            task.cancel(true);
        }
        if (remove) {
            tasks.remove(position);
        }
    }

    public void openPreview(final DirEntry entry, final int pos) {
        // downloaded into a folder of its own before it is handed on
        ((PreviewView.PreviewHost) view.getContext()).openEntry(entry, pos, app.getDeviceController().getCacheFilePath());
    }

    public void startTask(DirEntry entry, int action, String dest) {
        if (entry != null) {
            // The task is registered before the URL is built, so it stays in tasks even when the
            // URL is null and only refreshAfterTask runs.
            FileDownloadTask task = new FileDownloadTask(dest, entry.getFileName(), entry.getSize(), this, false);
            tasks.put(action, task);

            String url = getUrl(entry);
            if (url != null) {
                task.executeTask(url);
            } else {
                refreshAfterTask();
            }
        }
    }

    public void refreshAfterTask() {
        // Progress is hidden in every case; the list reload happens only when no restart is
        // running, and the flag is then reset for the next task.
        view.hideProgress();

        if (!skipRefresh) {
            ((FileBrowserView) view).refreshList();
        }

        skipRefresh = false;
    }

    @Override
    public void onDownloadFinished(FileDownloadTask task, File file) {
        // Results that arrive after the activity began finishing are dropped.
        if (!((Activity) view.getContext()).isFinishing()) {
            if (file != null) {
                // indexOfValue finds the slot of this task and keyAt turns it back into the key
                // startTask used. A task no longer in the map only triggers a refresh.
                int key = tasks.indexOfValue(task);

                if (key >= 0) {
                    onFileChosen(tasks.keyAt(key), file);
                } else {
                    refreshAfterTask();
                }
            } else {
                refreshAfterTask();
            }
        }
    }

    @Override
    public void onTaskCancelled(FileDownloadTask task) {
        // If the task is still registered, it is cancelled and removed under its key before the
        // refresh.
        int key = tasks.indexOfValue(task);

        if (key >= 0) {
            cancelTask(tasks.keyAt(key), true);
        }

        refreshAfterTask();
    }

    public void onFileChosen(int pos, File file) {
        // Routes the file by pendingAction: null shows it at pos, 0 shows a message with the
        // entry's extension, 1 shows the file and 2 shares it. Any other value only runs the
        // cleanup below.
        if (pendingAction == null) {
            ((FileBrowserView) view).showFileAt(pos, file);
        } else if (pendingAction == 0) {
            ((FileBrowserView) view).showMessageWithFile(entries.get(pos).getExtension(), file);
        } else if (pendingAction == 1) {
            ((FileBrowserView) view).showFile(file);
        } else if (pendingAction == 2) {
            ((FileBrowserView) view).shareFile(file);
        }

        // After any route, the action and the restart flag are cleared, and the task under pos is
        // cancelled and dropped from tasks.
        pendingAction = null;
        skipRefresh = false;
        cancelTask(pos, true);
    }

    public void onStatus(String status) {
    }

    public void onAction(String action, Bundle extras) {
    }

    public boolean isFromDlna() {
        return fromDlna;
    }

    /**
     * Bundle for moving the current entry alone: its name is the only source and the folder list
     * is empty. Returns null when there is no current entry.
     */
    public Bundle createMoveBundle() {
        DirEntry entry = getCurrentEntry();

        if (entry != null) {
            Bundle bundle = new Bundle();
            ArrayList<String> folders = new ArrayList<>();
            ArrayList<String> sources = new ArrayList<>();

            sources.add(entry.getName());
            bundle.putStringArrayList("com.dorvovex.internetbox.moveFileFolder", sources);
            bundle.putStringArrayList("com.dorvovex.internetbox.moveFolders", folders);

            return bundle;
        } else {
            return null;
        }
    }
}
