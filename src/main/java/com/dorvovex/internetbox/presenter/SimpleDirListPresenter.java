/*
 * Lists a NAS folder. It fetches the current path, or the root listing when no drive id applies,
 * through the device API. It then adds entries held in the controller's entry store, sorts the
 * list with the adapter as comparator and hands it to the adapter. Finally it restores a scroll
 * position chosen from a pending name, the last published selection or the first local entry. In
 * multi-select mode it supports batch delete with a countdown that reloads once every reply is in,
 * single-entry rename through a dialog, and publishing the selection as file and folder name
 * lists. A device root status broadcast checks that the current disk still exists and opens
 * another one if it does not. The UI must implement SimpleDirListUI.
 */
package com.dorvovex.internetbox.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.adapters.DirAdapter;
import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import app.dlna.DlnaMediaManager;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SimpleDirListPresenter extends SimpleEntryListPresenter {

    /**
     * Set for request code 5, so the returned entry is opened as well as scrolled to.
     */
    protected boolean scrollToPending;
    protected boolean gridMode;
    /**
     * Passed to the API fetch. reloadFromServer sets it, and it stays set for later
     * loadCurrentPath calls until loadContent clears it.
     */
    protected boolean forceReload;
    /**
     * Name returned by a dialog result. The next updateEntryList uses it and then clears it.
     */
    protected String pendingName;
    /**
     * Names captured by publishEntries. After the next list update the first one is scrolled to,
     * and then the list is cleared.
     */
    protected ArrayList<String> selectedNames = new ArrayList<>();
    /**
     * Number of delete replies still outstanding in a batch.
     */
    protected int pendingDeleteCount;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected boolean usesLocation() {
        return true;
    }

    @Override
    public void setUi(BaseUI ui) {
        super.setUi(ui);
        // The adapter is created after super.setUi because createAdapter needs the UI's context.
        setAdapter(createAdapter());
    }

    public void reloadFromServer() {
        forceReload = true;
        loadCurrentPath();
    }

    @Override
    public boolean isAtRoot() {
        return controller.isAtRoot();
    }

    @Override
    protected void loadContent() {
        forceReload = false;
        loadCurrentPath();
    }

    public void loadCurrentPath() {
        ui.showLoading();
        loaded = false;
        // Without a current location only a log entry is written. Loading has already been shown
        // and loaded stays false.
        if (controller.hasCurrentLocation()) {
            String relativePath = controller.getRelativePath();
            String driveId = controller.getDriveIdForPath(relativePath);
            fetchPath(driveId, relativePath, forceReload);
        } else {
            Log.d(this,
                    "<ENCODED>Ji0yMbMpD4hZPxDwsORReE8iHHkU+opx9FbUYLqYOe/WABLfHmCMlG3/SYhMTiSP1aB606y6pHKtWzGcTL8WKg==</ENCODED>");
        }
    }

    protected void fetchPath(String driveId, String relativePath, boolean forceReload) {
        Single<GetPathResponse> observable;
        // The path is the drive id followed by the relative path, so "d1" and "/music" give
        // "d1/music". A null or empty drive id requests the root listing and ignores the relative
        // path.
        if (!TextUtils.isEmpty(driveId)) {
            String path = driveId + relativePath;
            observable = IBAppHolder.getDeviceRetrofitAPIHelper().getPath(path, forceReload);
        } else {
            observable = IBAppHolder.getDeviceRetrofitAPIHelper().getRootPath(forceReload);
        }
        // doOnEvent hides loading on both success and error before the subscriber runs. Only the
        // entry list is passed on from the response.
        disposables.add(observable.doOnEvent(this::onPathFetchEvent)
                .map(GetPathResponse::getEntries)
                .subscribe(this::onEntriesLoaded, this::onPathError));
    }

    private void onPathError(Throwable throwable) throws Exception {
        Log.e(this, "fetchPath failed: ", throwable.getMessage());
        refreshing = false;
        if (ui != null) {
            ui.showContent();
        }
        // The app's current context is cast to BaseActivityInterface, so it must implement it.
        BaseActivityInterface activity = (BaseActivityInterface)app.getCurrentContext();
        if(activity != null) {
            activity.hideProgress();
        }
    }

    private void onPathFetchEvent(GetPathResponse getPathResponse, Throwable throwable) throws Exception {
        if(ui != null) {
            ui.hideLoading();
        }
    }

    private void onEntriesLoaded(List<DirEntry> dirEntries) throws Exception {
        // The adapter is passed to updateEntries only when shuffle is allowed, which this class
        // always allows unless a subclass overrides it.
        controller.updateEntries(dirEntries, true, isShuffleAllowed() ? adapter : null);
        updateEntryList();
    }

    public void updateEntryList() {
        List<DirEntry> currentEntries = controller.getEntries();
        List<DirEntry> localEntries = controller.getEntryStore().getEntries();
        int filesInFolder = localEntries != null ? localEntries.size() : 0;
        Log.d(this, "<ENCODED>qeOTnkNJZePEtF7zvbold+qmjVQlXYQoicaCLImzsrI=</ENCODED>", currentEntries.size(),
                "<ENCODED>SBxy12kL/DGjUwPtrdlNGC1HPGa/xq2OwfYSLACuLy4=</ENCODED>", filesInFolder);

        if(filesInFolder > 0) {
            for (DirEntry localEntry : localEntries) {
                // Store entries already in the fetched list (by DirEntry.equals) are skipped. The
                // merged list is re-sorted in adapter order only when store entries exist.
                if (!currentEntries.contains(localEntry)) {
                    currentEntries.add(localEntry);
                }
            }
            Collections.sort(currentEntries, adapter);
        }
        updateTitle();
        showDeviceInfo();
        adapter.setEntries(currentEntries, DlnaMediaManager.BrowseCategory.FOLDERS);
        // loaded is set before onEntriesUpdated, so subclass hooks see the list as loaded.
        loaded = true;
        onEntriesUpdated();
        updateAlphabetTrack();
        ui.showEmptyState();
        // Scroll target priority: the pending name (also opened when scrollToPending is set), then
        // the first published name, then the first store entry. The pending name is cleared even
        // when it is not found.
        if (!TextUtils.isEmpty(pendingName)) {
            int index = controller.getEntryIndex(pendingName);
            if(index != -1) {
                int idx = controller.getEntryIndex(pendingName);
                saveScrollIndex(idx);
                if (scrollToPending) {
                    onEntryClick(index);
                }
            }
            scrollToPending = false;
            pendingName = null;
        } else if (selectedNames.size() > 0) {
            // When that name is no longer listed, -1 is passed to saveScrollIndex unchanged.
            int idx = controller.getEntryIndex(selectedNames.get(0));
            saveScrollIndex(idx);
            selectedNames.clear();
        } else if (filesInFolder > 0) {
            saveScrollIndex(currentEntries.indexOf(localEntries.get(0)));
        }
        refreshing = false;
        // The scroll position is restored after refreshing is cleared, and the adapter is notified
        // last.
        restoreScrollPosition();
        adapter.notifyDataSetChanged();

    }

    protected void openEntry(DirEntry entry) {
        if (entry.isDrive()) {
            // Drive entries open as a Disk built from name, label and icon. Any other entry opens
            // as a path, with its name used for both arguments.
            controller.openDisk(new Disk(entry.getName(), entry.getLabel(), entry.getTypeIcon()));
        } else {
            controller.openPath(entry.getName(), entry.getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DirEntry entry = getEntry(position);
        // In filter mode a tap toggles the entry's selection, except for entries still uploading.
        // Otherwise the tap opens the entry.
        if (isFilterable()) {
            if (!entry.isUploading()) {
                adapter.setSelected(entry, !adapter.getSelectedItems().contains(entry));
                setProgress(position);
            }
        } else {
            onEntryClick(position);
        }
    }

    @Override
    protected void openDirectory(DirEntry entry) {
        openEntry(entry);
        ((SimpleDirListUI) ui).notifyEntryChanged();
    }

    public void onReturnFromPreview(boolean restorePosition) {
        // Without restorePosition the folder is always reloaded. With it, the moved-to-preview
        // flag is cleared first, then the folder reloads if dirty or else the scroll position is
        // restored when loaded.
        if (!restorePosition) {
            loadContent();
        } else {
            app.setMovedToPreview(false);
            if (dirty) {
                loadContent();
                dirty = false;
            } else if (loaded) {
                restoreScrollPosition();
            }
        }
    }

    protected SimpleMediaListAdapter createAdapter() {
        return new DirAdapter(this, ui.getContext(), gridMode);
    }

    protected void updateTitle() {
        ((SimpleEntryListUI) ui).setTitle(controller.getTitle());
    }

    public void deleteSelected() {
        List<DirEntry> selectedItems = adapter.getSelectedItems();
        if (selectedItems != null && !selectedItems.isEmpty()) {
            // The count is fixed before any request goes out, so onDeleteFinished reaches zero
            // exactly once, after the last reply, whether each reply succeeded or failed. With 3
            // selected it counts 2, 1, 0 and reloads on the third.
            pendingDeleteCount = selectedItems.size();
            ((SimpleDirListUI) ui).showSelectedCount(pendingDeleteCount);
            for (DirEntry entry : selectedItems) {
                disposables.add(DeviceRetrofitAPIHelper.getInstance()
                        .deleteEntry(entry.isDirectory(), controller.getNasAddress(),
                                controller.getCurrentDriveId(), controller.getRelativePath(), entry.getName())
                        .doOnEvent(this::onDeleteEvent)
                        .subscribe(this::onDeleteResult, this::onDeleteError));
            }
        }
    }

    private void onDeleteEvent(NASResultCode result, Throwable throwable) throws Exception {
        ui.hideLoading();
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        Log.e(this, "<ENCODED>D7yIT5tLMRJYmPk1Go+74HYBSddbC2a2UBbpJDsMoNg=</ENCODED>", throwable.getMessage());
        ui.showContent();
        onDeleteFinished();
    }

    private void onDeleteFinished() {
        // Each success or error reply lowers the count by one, and the selection is cleared and
        // the folder reloaded only when it hits zero.
        pendingDeleteCount--;
        if (pendingDeleteCount == 0) {
            clearSelection();
            ui.showLoading();
            loadContent();
        }
    }

    /**
     * ALREADY_EXISTS_ERROR shows its own error, and other failures return the UI to its content.
     */
    private void onDeleteResult(NASResultCode result) throws Exception {
        if (result == NASResultCode.OK) {
            // Every result counts down, and reaching zero clears the selection and reloads once.
        } else if(result == NASResultCode.ALREADY_EXISTS_ERROR){
            ((SimpleDirListUI) ui).showAlreadyExistsError();
        } else {
            ui.showContent();
        }
        onDeleteFinished();
    }

    protected void clearSelection() {
        adapter.getSelectedItems().clear();
    }

    public void onRefresh() {
        publishEntries();
    }

    protected void publishEntries() {
        // The controller is prepared for a move, then the selection is sorted in adapter order.
        // All names are collected, with directories also listed separately, before the selection
        // is cleared and both lists go to the UI.
        controller.prepareMove();
        selectedNames.clear();
        ArrayList<String> dirNames = new ArrayList<>();
        List<DirEntry> selectedItems = adapter.getSelectedItems();
        Collections.sort(selectedItems, adapter);
        for (DirEntry entry : selectedItems) {
            String name = entry.getName();
            selectedNames.add(name);
            if (entry.isDirectory()) {
                dirNames.add(name);
            }
        }
        clearSelection();
        ((SimpleDirListUI) ui).showEntries(selectedNames, dirNames);
    }

    public void startRename() {
        List<DirEntry> selectedEntries = adapter.getSelectedItems();
        // Rename runs only with exactly one entry selected. Request code 6 goes into both the
        // bundle and the dialog call, so onActivityResult stores the new name as pendingName.
        if (selectedEntries != null && selectedEntries.size() == 1) {
            Bundle args = new Bundle();
            DirEntry selectedEntry = selectedEntries.get(0);
            args.putString("oldName", selectedEntry.getName());
            args.putString("extension", selectedEntry.getExtension());
            args.putInt("requestCode", 6);
            args.putInt("icon", getEntryIcon(selectedEntry));
            ((SimpleDirListUI) ui).showRenameDialog(args, 6);
            clearSelection();
        }
    }

    private int getEntryIcon(DirEntry selectedEntry) {
        // Directories get 0 and image files a fixed resource. Other files get an icon by
        // extension, or a fixed fallback resource when none is known.
        if (selectedEntry.isDirectory()) {
            return 0;
        } else {
            if (selectedEntry.isImageType()) {
                return 2131231482;
            } else {
                Integer iconResId = DirEntry.getImageResourceFromExtension(selectedEntry.getExtension());
                return iconResId == null ? 2131231477 : iconResId;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        switch (requestCode) {
            // Code 5 sets scrollToPending and then falls through to store the name as code 6 does.
            // After the reload the named entry is scrolled to, and for code 5 it is also opened.
            case 5:
                scrollToPending = true;
                // falls through
            case 6:
                pendingName = data.getStringExtra("name");
                break;
        }
    }

    public boolean handleBack() {
        // In filter mode back is consumed and setLoading(false) is called. Otherwise the caller
        // handles back.
        if(isFilterable()) {
            setLoading(false);
            return true;
        }
        return false;
    }

    protected abstract void setLoading(boolean loading);

    @Override
    public void refresh() {
    }

    protected void onEntriesUpdated() {
    }

    @Override
    public boolean isShuffleAllowed() {
        return true;
    }

    @Override
    public void onBroadcast(String name) {
        // Only the device root status broadcast is handled, and every other name is ignored.
        if(name.equals("com.dorvovex.internetbox.deviceRootStatus")) {
            handleRootChange();
        }
    }

    protected boolean handleRootChange() {
        return resetDiskSelection(true);
    }

    /**
     * checkRoot true checks the current disk, and false checks the secondary disk. Nothing happens
     * unless a disk id is set and that disk is missing or no longer found. In that case the
     * location is reset and the first available disk is opened, or "/" when none exists, the view
     * is refreshed and true is returned.
     */
    protected boolean resetDiskSelection(boolean checkRoot) {
        Integer diskId =  controller.getDiskId();
        Disk disk = checkRoot ? controller.getCurrentDisk() : controller.getSecondaryDisk();
        if(diskId != null && (disk == null || controller.findDisk(disk) == null)) {
            Disk availableDisk = controller.getFirstAvailableDisk();
            if(checkRoot) {
                controller.resetCurrentLocation();
                if(availableDisk != null) {
                    controller.openDisk(availableDisk);
                } else {
                    controller.openPath("/", null);
                }
            } else {
                controller.resetSecondaryLocation();
                if (availableDisk != null) {
                    controller.openSecondaryDisk(availableDisk);
                } else {
                    controller.openSecondaryPath("/", null);
                }
            }
            ((SimpleDirListUI)ui).refreshView();
            return true;
        }
        return false;
    }

    @Override
    protected DlnaMediaManager.MediaType2 getMediaType() {
        // Folder listings report no media type.
        return null;
    }

    public interface SimpleDirListUI extends SimpleEntryListUI {

        void showRenameDialog(Bundle args, int requestCode);

        void showEntries(ArrayList<String> fileNames, ArrayList<String> dirNames);

        void showSelectedCount(int count);

        void refreshView();

        void notifyEntryChanged();

        void showAlreadyExistsError();

        void hideProgress();
    }
}
