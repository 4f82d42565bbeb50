/*
 * Presenter for a folder listing on a storage device. fetchEntries picks the disk name for the
 * controller's current path and calls fetchPath, which stores the answer in the controller and
 * lays it out through applyEntries. Uploads for the folder are merged in and the adapter is
 * refilled. Deletes, selection name lists and dialog results leave pendingName, hasPendingResult
 * or sortedNames behind, and applyEntries reads these after the next load to pick a scroll
 * position, then clears them. attach creates the adapter, so it must run before any listing or
 * selection call.
 */
package app.browse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.weldenor.commonutilityandroid.log.Log;

import app.adapters.DirListAdapter;
import app.adapters.FileListAdapter;
import app.dlna.DlnaMediaManager;
import app.api.NasService;
import app.ui.callback.ScreenHost;
import app.ui.AppAccessor;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class for fragments that list the entries of a folder on a storage device.
 * Handles fetching, storage selection, deleting, renaming and moving of the
 * selected entries.
 */
public abstract class FileListFragment extends FileBrowserFragment {

    /** Sorted names of the selected entries. */
    public ArrayList<String> sortedNames = new ArrayList<>();
    /** Passed to the list adapter when it is created. */
    public boolean multiSelect;
    /** Subscriptions of the delete and fetch requests. */
    public CompositeDisposable disposables = new CompositeDisposable();
    /** Whether the entry named by pendingName is opened after the next refresh. */
    public boolean hasPendingResult;
    /** Name of an entry to scroll to after the next refresh. */
    public String pendingName;
    /** Refresh flag passed to the path request. */
    public boolean forceRefresh;
    /** Remaining count of pending delete operations for batch completion tracking. */
    public int pendingCount;

    public interface FileListView extends FileBrowserView {

        /**
         * Shows the names of the selected entries.
         *
         * @param fileArray the names of all selected entries
         * @param fileList  the names of the selected folders
         */
        void showEntries(ArrayList<String> fileArray, ArrayList<String> fileList);

        /**
         * Called when a delete request answers with {@code ALREADY_EXISTS_ERROR}.
         */
        void showEmpty();

        /**
         * @param count the number of entries being deleted
         */
        void updateCount(int count);

        void hideDialog();

        /**
         * Called after the storage selection was reset.
         */
        void showStorage();

        /**
         * Called after an entry was opened.
         */
        void notifyEntry();

        /**
         * Opens the rename dialog for the selected entry.
         *
         * @param args   the arguments bundle to pass to the dialog
         * @param target the request code for the result
         */
        void openForResult(Bundle args, int target);
    }

    @Override
    public boolean isFolderView() {
        return true;
    }

    public void fetchEntries() {
        // loaded stays false until applyEntries finishes, so onPreviewToggle does not restore a
        // scroll position on a list that is being replaced.
        view.requestFinish();

        loaded = false;

        // Without a current location nothing is requested and only a log line is written; loaded
        // then stays false.
        if (controller.getCurrentLocation() == null) {
            Log.d(this, "<ENCODED>1QBrwlRvxhEoEpKNV5S9Qm18Ok7lIOVw2NnYwHbY30ZZbQjxV73zAjWuH4nEggYS8VsqGWAhkzVr7HKt34CCzg==</ENCODED>");
        } else {
            String path = controller.getCurrentPath();
            // forceRefresh was set by refreshFromServer or reloadNormal just before this call and
            // is handed on to the repository.
            fetchPath(controller.getDiskName(path), path, forceRefresh);
        }
    }

    public void applyEntries() {
        List<DirEntry> entries = controller.getDirEntries();
        // Uploads for the current folder are appended unless already present in the controller's
        // list.
        List<DirEntry> childEntries = controller.getServerHolder().getUploadsForCurrentDir();
        int childCount = childEntries != null ? childEntries.size() : 0;

        Log.d(this, "<ENCODED>0gP2je3XRdzgsqzYRjyHGT4Z9YmKUvN/Cuj81deDiCQ=</ENCODED>", entries.size(),
                        "<ENCODED>F4OFoCq3xEtAQWA8TTnJk4XlASsFtnqi9ZKbnOWlVzM=</ENCODED>", childCount);

        if (childCount > 0) {
            for (DirEntry itemEntry : childEntries) {
                if (!entries.contains(itemEntry)) {
                    entries.add(itemEntry);
                }
            }

            // The list is re-sorted, with the adapter as comparator, only when uploads were
            // merged; otherwise the controller's order is kept.
            Collections.sort(entries, adapter);
        }

        updateFolderTitle();

        bindView();

        adapter.setEntriesWithStats(entries, DlnaMediaManager.BrowseCategory.FOLDERS);
        loaded = true;

        onLoadComplete();

        updateAlphabetTrack();

        view.onDismissed();

        // Scroll target priority: a pending name from a dialog result first, then the first of the
        // sorted selected names, then the first merged upload. For example, after a rename the new
        // name is looked up and its index stored, and with hasPendingResult the entry is also
        // opened.
        if (!TextUtils.isEmpty(pendingName)) {
            int index = controller.indexOfDirEntry(pendingName);
            if (index != -1) {
                int posit = controller.indexOfDirEntry(pendingName);
                storeScrollIndex(posit);
                if (hasPendingResult) {
                    openPosition(index);
                }
            }
            // Both are cleared even when the name was not found, so a stale name never carries
            // over to a later load.
            hasPendingResult = false;
            pendingName = null;
        } else {
            if (sortedNames.size() > 0) {
                storeScrollIndex(controller.indexOfDirEntry(sortedNames.get(0)));
                // Cleared here so that the selection's scroll target applies to one load only.
                sortedNames.clear();
            } else {
                if (childCount > 0) {
                    storeScrollIndex(entries.indexOf(childEntries.get(0)));
                }
            }
        }

        skipScroll = false;
        restoreScrollPosition();

        adapter.notifyDataSetChanged();
    }

    public boolean handleBack() {
        if(isRefreshing()) {
            setSelectionMode(false);
            return true;
        }
        return false;
    }

    //region Delete and rename
    public void clearSelection() {
        // The selection is reset by emptying the list getCheckedItems returns.
        List<DirEntry> checked = adapter.getCheckedItems();
        checked.clear();
    }

    public FileListAdapter createAdapter() {
        return new DirListAdapter(this, view.getContext(), multiSelect);
    }

    public void deleteSelected() {
        List<DirEntry> checked = adapter.getCheckedItems();

        // A null or empty selection sends no request.
        if(checked == null || checked.isEmpty()) {
            return;
        }

        // Every answer, OK or not, counts down; the reload happens once all deletes answered.
        pendingCount = checked.size();
        ((FileListView) view).updateCount(pendingCount);

        // Each checked entry gets its own delete request against the current path. Three checked
        // items set pendingCount to 3, and the reload follows the third answer.
        for(DirEntry item : checked) {
            disposables.add(NasService.getInstance().deleteNasElement(item.isDirectory(), controller.getDevicePort(), controller.getRootDiskName(), controller.getCurrentPath(), item.getName())
                    .doOnEvent((response, e) -> view.hideProgress())
                    .subscribe(response -> {
                        // ALREADY_EXISTS_ERROR shows the view's empty state and other non-OK codes
                        // show the generic error; OK shows nothing before the countdown.
                        if(response == NASResultCode.ALREADY_EXISTS_ERROR) {
                            ((FileListView) view).showEmpty();
                        } else if(response != NASResultCode.OK) {
                            view.showGenericError();
                        }
                        onDeleteDone();
                    }, e -> {
                        Log.e(this, "<ENCODED>3hiFBMF0oCG2bQf4pmGoTkYC8Duy9l1Hzf+RCkW3F6k=</ENCODED>", e.getMessage());
                        view.showGenericError();
                        onDeleteDone();
                    }));
        }
    }

    private void onDeleteDone() {
        // Runs once per answer or error. Only the call that brings the count to zero clears the
        // selection and reloads without forcing a server refresh.
        pendingCount--;

        if (pendingCount == 0) {
            clearSelection();
            view.requestFinish();
            reloadNormal();
        }
    }

    public void renameSelected() {
        List<DirEntry> names = adapter.getCheckedItems();

        // Renaming needs exactly one checked entry; zero or several do nothing.
        if(names == null || names.size() != 1) {
            return;
        }

        DirEntry entry = names.get(0);
        Bundle args = new Bundle();
        args.putString("oldName", entry.getName());
        args.putString("extension", entry.getExtension());
        // Request code 6 is also one onActivityResult accepts. It sets pendingName, so the renamed
        // entry is scrolled to but not opened.
        args.putInt("requestCode", 6);
        args.putInt("icon", getIconRes(entry));
        ((FileListView) view).openForResult(args, 6);

        // The selection is cleared as soon as the dialog has been requested.
        clearSelection();
    }

    public void refreshFromServer() {
        forceRefresh = true;
        fetchEntries();
    }

    public void reloadNormal() {
        forceRefresh = false;
        fetchEntries();
    }
    //endregion

    //region Storage
    public boolean checkDeviceRoot() {
        // Checks the root disk, not the selected disk.
        return ensureDisk(true);
    }

    /**
     * items chooses which disk is checked: the root disk when true, the selected disk when false.
     */
    public boolean ensureDisk(boolean items) {
        Integer deviceId = controller.getDeviceId();
        Disk disk = items ? controller.getRootDisk() : controller.getSelectedDisk();

        // The choice is reset only with a known device id and a disk that is missing or no longer
        // found by findDisk. The controller's single disk is used when getSingleDisk gives one;
        // otherwise "/" is added as a location. Returns true only when it reset.
        if (deviceId != null && (disk == null || controller.findDisk(disk) == null)) {
            disk = controller.getSingleDisk();
            if (items) {
                controller.clearRootDisk();
                if (disk != null) {
                    controller.setRootDisk(disk);
                } else {
                    controller.addLocationPair("/", null);
                }
            } else {
                controller.clearSelectedDisk();
                if (disk != null) {
                    controller.selectDisk(disk.getName(), disk.getLabel(), disk.getIcon());
                } else {
                    controller.addLocation("/", null);
                }
            }

            ((FileListView) view).showStorage();

            return true;
        }

        return false;
    }

    public abstract void setSelectionMode(boolean active);

    /**
     * Whether the list is in selection mode.
     */
    public abstract boolean isRefreshing();

    public void updateFolderTitle() {
        ((FileBrowserView) view).setTitle(controller.getLocationsLabel());
    }
    //endregion

    //region Operations
    public void rebuildNames() {
        buildNameList();
    }

    public void buildNameList() {
        controller.openPreview();
        sortedNames.clear();

        ArrayList<String> folders = new ArrayList<>();
        List<DirEntry> checked = adapter.getCheckedItems();
        // The checked entries are sorted in place with the same comparator applyEntries uses, so
        // sortedNames follows list order and folders gets only the directory names. sortedNames is
        // kept after the selection is cleared, for applyEntries to scroll to its first name.
        Collections.sort(checked, adapter);

        for (DirEntry entry : checked) {
            String name = entry.getName();
            sortedNames.add(name);
            if (entry.isDirectory()) {
                folders.add(name);
            }
        }

        clearSelection();

        ((FileListView) view).showEntries(sortedNames, folders);
    }

    @Override
    public void onBroadcast(String action) {
        // Only the device root status broadcast is handled; it re-checks the root disk.
        if(action.equals("com.dorvovex.internetbox.deviceRootStatus")) {
            checkDeviceRoot();
        }
    }

    /**
     * Opens the given entry and notifies the view.
     *
     * @param entry the entry to open
     */
    @Override
    public void openEntry(DirEntry entry) {
        selectEntry(entry);
        ((FileListView) view).notifyEntry();
    }

    public void selectEntry(DirEntry entry) {
        // A drive entry becomes the new root disk, built from its name, label and icon. Any other
        // entry is added as a location with its name as both values.
        if (entry.isDrive()) {
            controller.setRootDisk(new Disk(entry.getName(), entry.getLabel(), entry.getTypeIcon()));
        } else {
            controller.addLocationPair(entry.getName(), entry.getName());
        }
    }
    //endregion

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DirEntry entry = getEntry(position);

        // While isRefreshing reports true, a click toggles the entry's check, except for uploading
        // entries; otherwise the entry is opened.
        if(isRefreshing()) {
            if(!entry.isUploading()) {
                adapter.setChecked(entry, !adapter.getCheckedItems().contains(entry));
                setSelectedIndex(position);
            }
        } else {
            openPosition(position);
        }
    }

    @Override
    public boolean isAtRootFolder() {
        return controller.isRootPath();
    }

    @Override
    public DlnaMediaManager.MediaType2 getMediaType() {
        return null;
    }

    @Override
    public void attach(PresenterView view) {
        super.attach(view);
        // createAdapter reads view.getContext(), so it runs only after the superclass attach.
        setAdapter(createAdapter());
    }

    public void onPreviewToggle(boolean open) {
        // Closing (false) always reloads. Opening clears the moved-to-preview flag, then reloads
        // if an update is pending; otherwise, if the list has loaded, it restores the scroll
        // position.
        if (!open) {
            reloadNormal();
        } else {
            app.setMovedToPreview(false);
            if (hasPendingUpdate) {
                reloadNormal();
                hasPendingUpdate = false;
            } else if(loaded) {
                restoreScrollPosition();
            }
        }
    }

    @Override
    public void loadData() {}

    public void onLoadComplete() {}

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public void fetchPath(String root, String mac, boolean forceRefresh) {
        Single<GetPathResponse> operation;
        // With a disk name, the request URL is that name followed by mac; an empty name asks for
        // the root listing instead.
        if(!TextUtils.isEmpty(root)) {
            String url = root + mac;
            operation = AppAccessor.getDataRepository().getPath(url, forceRefresh);
        } else {
            operation = AppAccessor.getDataRepository().getRootPath(forceRefresh);
        }

        // Progress is hidden on success and failure alike, guarded against a detached view.
        disposables.add(operation.doOnEvent((response, e) -> {
                                if(view != null) {
                                    view.hideProgress();
                                }})
                                .map(GetPathResponse::getEntries)
                                .subscribe(entries -> {
                                    // The adapter is passed only when isTrackingEnabled is true,
                                    // and null otherwise.
                                    controller.setDirEntries(entries, true, isTrackingEnabled() ? adapter : null);
                                    applyEntries();
                                }, e -> {
                                    // On failure nothing is applied to the list; the current
                                    // context is cast to ScreenHost and told to clear its screen
                                    // if present.
                                    ScreenHost host = (ScreenHost) app.getCurrentContext();

                                    if (host != null) {
                                        host.clearScreen();
                                    }
                                }));
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        // Codes 5 and 6 store the returned name for applyEntries; only code 5 also marks the entry
        // to be opened.
        if (requestCode == 5 || requestCode == 6) {
            if (requestCode == 5) {
                hasPendingResult = true;
            }

            pendingName = data.getStringExtra("name");
        }
    }

    public final int getIconRes(DirEntry entry) {
        // Folders get 0, images a picture icon, and other files the icon for their extension, or a
        // document icon when none is known.
        if (entry.isDirectory()) {
            return 0;
        } else {
            if (entry.isImageType()) {
                return R.drawable.list_pic;
            } else {
                final Integer resId = DirEntry.getImageResourceFromExtension(entry.getExtension());
                return resId != null ? resId : R.drawable.list_doc;
            }
        }
    }
}
