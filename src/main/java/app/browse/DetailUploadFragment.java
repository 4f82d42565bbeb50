/*
 * Lists a folder's entries with a checkable selection mode and queues device media for upload into
 * the current folder. Capture and picker results arrive in onActivityResult, are copied or located
 * on the device, and go to the upload manager under a dot-prefixed target path. They are then
 * recorded in the upload list keyed by root disk and current path, and applyEntries redraws. The
 * selection flag lives in the adapter and is mirrored on the view; leaving selection mode clears
 * the checks and resets the action buttons through onStart.
 */
package app.browse;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import app.ui.MediaCapture;
import app.ui.TextHelper;
import app.upload.UploadManager;

import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.UploadDestination;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailUploadFragment extends FileListFragment {

    @Override
    public void onStart() {
        // Both button flags come from the checked count: 0 gives false and false, 1 gives true and
        // true, 2 or more gives true and false.
        int selectedCount = adapter.getCheckedItems().size();
        boolean hasSelection = selectedCount > 0;
        boolean isSingleSelection = selectedCount == 1;

        ((SelectionView) view).updateActionButtons(hasSelection, isSingleSelection);
    }

    /** How many locations the session held when this folder's screen opened. */
    public int depth;

    @Override
    public void attach(PresenterView view) {
        super.attach(view);
        // Records the location count at attach time; loadData compares against it to tell whether
        // this screen has gone back past the level it opened at.
        depth = controller.getLocationCount();
    }

    @Override
    public void loadData() {
        // Back leaves the folder: its location is dropped. Below the level it opened at, this
        // screen closes, so the screen below lists the parent folder (at the root no location is
        // left and the list closes); a screen that went on deeper, as after a move, lists the
        // parent itself, as the move chooser and the media lists do. After a move the session
        // holds the chooser's path, which names a single disk twice: a level that would list the
        // same folder again is left too.
        String path = controller.getCurrentPath();
        controller.removeLastLocation();
        // Example: depth 3 and five locations after a move. One drop leaves four; if the fourth
        // names the same path it is dropped too, leaving three, which is not below depth, so the
        // list reloads. With three at the start, one drop leaves two, below depth, and the empty
        // state shows.
        if (controller.getLocationCount() >= depth && path.equals(controller.getCurrentPath())) {
            controller.removeLastLocation();
        }
        if (controller.getLocationCount() < depth) {
            ((FileBrowserView) view).showEmptyState();
        } else {
            reloadNormal();
        }
    }

    @Override
    public void clearSelection() {
        super.clearSelection();
        setSelectionMode(false);
    }

    @Override
    public void onLoadComplete() {
        // Checks that survive a reload put the list back into selection mode so they stay visible.
        if (adapter.getCheckedItems().size() > 0) {
            setSelectionMode(true);
        }
    }

    /** Enter the selection mode */
    public void enableSelection() {
        setSelectionMode(true);
    }

    @Override
    public void registerActions(IntentFilter filter) {
        super.registerActions(filter);
        filter.addAction("com.dorvovex.internetbox.fileUploadProgress");
        filter.addAction("com.dorvovex.internetbox.fileUploadFinish");
    }

    public final void addUploadedFile(String fileName, String filePath, boolean applyList) {
        // The entry joins the current folder's upload list; when none exists, a list is created
        // and stored under the root disk name and current path, so the next lookup for this folder
        // finds the same list.
        DirEntry entry = createDirEntry(fileName, filePath);
        UploadManager uploadManager = controller.getServerHolder();
        List<DirEntry> uploads = uploadManager.getUploadsForCurrentDir();
        if (uploads == null) {
            uploads = new ArrayList<>();
            uploadManager.getUploadsByDestination().put(new UploadDestination(controller.getRootDiskName(), controller.getCurrentPath()), uploads);
        }
        uploads.add(entry);
        // Batch callers pass false and call applyEntries once after their loop.
        if (applyList) {
            applyEntries();
        }
    }

    @Override
    public void setSelectionMode(boolean selectionMode) {
        ((DetailItemsAdapter) adapter).setSelectionMode(selectionMode);
        ((SelectionView) view).setSelectionActive(selectionMode);
        if (!selectionMode) {
            // Leaving selection mode drops every check, and onStart then recomputes the buttons
            // from the empty set.
            adapter.getCheckedItems().clear();

            onStart();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isRefreshing() {
        return adapter != null && ((DetailItemsAdapter) adapter).isSelectionMode();
    }

    @Override
    public void onBroadcast(String action) {
        super.onBroadcast(action);
        if (action.equals("com.dorvovex.internetbox.fileUploadProgress")) {
            // While the app is in the background, progress only sets hasPendingUpdate instead of
            // redrawing.
            if (!app.isMovedToBackground()) {
                adapter.notifyDataSetChanged();
            } else {
                hasPendingUpdate = true;
            }
        } else if (action.equals("com.dorvovex.internetbox.fileUploadFinish")) {
            reloadNormal();
        }
    }

    public final DirEntry createDirEntry(String fileName, String filePath) {
        DirEntry entry = new DirEntry(fileName, true);
        File file = new File(filePath);
        entry.setSize(file.length());
        return entry;
    }

    public interface SelectionView extends FileListView {
        public void setSelectionActive(boolean selectionMode);
        public void updateActionButtons(boolean hasSelection, boolean isSingleSelection);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Code 0 uses the captured file in MediaCapture's output folder, code 1 copies the single
        // URI in the intent, and code 2 copies each path in the all_path extra; other codes go to
        // the base class.
        if (requestCode == 0 || requestCode == 1 || requestCode == 2) {
            Integer storageId = controller.getDeviceId();
            if (storageId == null) {
                return;
            }
            String destPath = controller.getCurrentPath();
            String parentId = controller.getDiskName(destPath);
            UploadManager uploadManager = controller.getServerHolder();
            String localName, localPath;
            if (requestCode == 2) {
                // the result carries the paths of all selected files
                String paths[] = data.getStringArrayExtra("all_path");
                if (paths == null || paths.length == 0) {
                    return;
                }
                Log.d(this, "<ENCODED>jvzPCkmIwJPXXBEOdFslIa5ziKZF5pLVQrNSinuFy46BqjFHLnUqO7Dr1WzVhAKb</ENCODED>" + Arrays.toString(paths));
                for (int i=0; i < paths.length; i++) {
                    String path = paths[i];
                    String name = path;
                    // The name is the part after the last slash, e.g. /sdcard/DCIM/b.mp4 gives
                    // b.mp4; a path with no slash is used whole.
                    int pos = path.lastIndexOf("/");
                    if (pos != -1) {
                        name = path.substring(pos + 1);
                    }
                    String ext = DirEntry.getExtensionFromFilename(name);
                    // Only the extension picks the prefix: video extensions get VID, all others
                    // IMG.
                    String prefix = DirEntry.isVideoType(ext) ? "VID" : "IMG";
                    localName = TextHelper.uniqueFileName(prefix, ext);
                    localPath = uploadManager.copyContentToFile(localName, "file://" + path);
                    // The target is the current folder plus a dot-prefixed name, e.g. /Photos and
                    // a.jpg give /Photos/.a.jpg; only uploads the manager accepts are listed.
                    if (uploadManager.addUpload(storageId, localName, parentId, destPath + "/." + localName, localPath, 0L)) {
                        addUploadedFile(localName, localPath, false);
                    }
                }
                applyEntries();
                return;
            } else if (requestCode == 0) {
                MediaCapture mediaCapture = app.getContactStore();
                localName = mediaCapture.getFileName();
                // The captured file is used where it lies: its path is the capture output folder
                // plus the capture name, with no copy.
                localPath = mediaCapture.getOutputPath() + File.separator + localName;
            } else {
                Uri uri = (data != null) ? data.getData() : null;
                Log.d(this, "<ENCODED>j7aqeDGZfqQJYMItRxyiJE8G3cszNARJXdKdxFhO8MkC+RHDsIHk1W3NW/6Ot6A0</ENCODED>" + uri);
                if (uri == null) {
                    return;
                }

                MediaCapture mediaCapture = app.getContactStore();
                localName = mediaCapture.getFileName();
                Log.d(this, "<ENCODED>4GEcQrQaGvye678PK2lsMrAff53foEN7ZaAYCfpHCa8=</ENCODED>" + uri + "<ENCODED>2mnCcGsSIiSCAPTgJ9M1uokwY8V9M74ySiSi3+scxjE=</ENCODED>" + localName);
                localPath = uploadManager.copyContentToFile(localName, uri.toString());
            }

            String path = destPath + "/." + localName;
            if (uploadManager.addUpload(storageId, localName, parentId, path, localPath, 0L)) {
                addUploadedFile(localName, localPath, true);
            }
        } else {
            super.onActivityResult(requestCode, data);
        }
    }
}
