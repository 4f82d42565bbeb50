/*
 * Extends the directory browser with multi-selection and with uploads from the camera or picker
 * results. The selected-item count in the adapter drives selection mode: setLoading turns it on or
 * off in both the adapter and the UI, and onStart reports the count to the UI. onActivityResult
 * copies each picked or captured file locally, queues it with the UploadController, and adds a
 * placeholder entry to the pending list for the current disk and path. Upload broadcasts refresh
 * the rows, or mark the list dirty while the app is in the background.
 */
package com.dorvovex.internetbox.presenter;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.UploadDestination;
import com.dorvovex.internetbox.utils.CameraController;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetbox.utils.upload.UploadController;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DirListPresenter extends SimpleDirListPresenter {


	public interface DirListUI extends SimpleDirListUI {

		void updateSelectionState(boolean selectionMode, boolean singleSelection);

		void setSelectionMode(boolean selectionMode);
	}

	@Override
	protected boolean isFilterable() {
		// Filtering is allowed only when an adapter exists and is in selection mode.
		return adapter != null && ((DetailItemsAdapter) adapter).isSelectionMode();
	}

	/**
	 * The flag switches selection mode on the adapter and the UI. Turning it off clears the
	 * selected items and calls onStart, so the UI receives a count of 0.
	 */
	@Override
	protected void setLoading(boolean loading) {
		((DetailItemsAdapter) adapter).setSelectionMode(loading);
		((DirListUI) ui).setSelectionMode(loading);
		if (!loading) {
			adapter.getSelectedItems().clear();
			onStart();
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onEntriesUpdated() {
		// After the entries change, selection mode is kept on if any items are still selected.
		if (adapter.getSelectedItems().size() > 0) {
			setLoading(true);
		}
	}

	public void enterSelectionMode() {
		setLoading(true);
	}

	@Override
	public void refresh() {
		controller.navigateUp();
		int level = controller.getDepth();
		// Steps one level up; depth 0 tells the UI the root was reached instead of reloading.
		if (level == 0) {
			((SimpleEntryListUI) ui).onRootReached();
		} else {
			((SimpleDirListUI) ui).notifyEntryChanged();
		}
	}

	@Override
	public void onStart() {
		int count = adapter.getSelectedItems().size();
		// The second flag is true only for exactly one selected item, so one item gives (true,
		// true) and two give (true, false).
		boolean selectionMode = count > 0;
		boolean mixSelection = count == 1;
		((DirListUI) ui).updateSelectionState(selectionMode, mixSelection);
	}

	@Override
	public void addIntentActions(IntentFilter filter) {
		super.addIntentActions(filter);
		filter.addAction("com.dorvovex.internetbox.fileUploadProgress");
		filter.addAction("com.dorvovex.internetbox.fileUploadFinish");
	}

	@Override
	public void onBroadcast(String action) {
		super.onBroadcast(action);
		if (action.equals("com.dorvovex.internetbox.fileUploadProgress")) {
			// In the background the adapter is not refreshed; dirty records that the list needs
			// refreshing later.
			if (!app.isMovedToBackground()) {
				adapter.notifyDataSetChanged();
			} else {
				dirty = true;
			}
		} else if (action.equals("com.dorvovex.internetbox.fileUploadFinish")) {
			// A finished upload reloads the whole directory.
			loadContent();
		}
	}

	@Override
	protected void clearSelection() {
		super.clearSelection();
		setLoading(false);
	}

	@Override
	public void onActivityResult(int requestCode, Intent data) {
		switch (requestCode) {
			// Codes 0, 1 and 2 are upload results; all need a disk id and return silently without
			// one.
			case 0:
			case 1:
			case 2:
				Integer disk;
				if ((disk = controller.getDiskId()) == null) {
					return;
				}
				String dir = controller.getCurrentPath();
				// The folder id of the current path is used as the upload's parent.
				String name = controller.getFolderId(dir);
				UploadController uploadController = controller.getUploadController();

				String fileName = null, filePath = null;

				// Code 2 delivers several local paths in "all_path"; an empty or missing array
				// uploads nothing.
				if (requestCode == 2) {
					String[] ary = data.getStringArrayExtra("all_path");
					if (ary == null || ary.length == 0) {
						return;
					}
					Log.d(this, "<ENCODED>dGKDx6OCUfZiJReDCCrsAgHroWcinxQhxaV1t3jmJD0TdUtmWFXAF5t6CT/9X+9Z</ENCODED>" + Arrays.toString(ary));

					for (int i = 0; i < ary.length; i++) {
						filePath = ary[i];
						// The file name is the text after the last slash, so "/sdcard/DCIM/a.jpg"
						// gives "a.jpg"; a path without a slash is used whole.
						int index = filePath.lastIndexOf("/");
						if (index != -1) {
							fileName = filePath.substring(index + 1);
						} else {
							fileName = filePath;
						}
						String extension = DirEntry.getExtensionFromFilename(fileName);
						// The name is replaced by a free name whose prefix is VID for video
						// extensions and IMG otherwise, keeping the extension.
						fileName = TextUtils.findFreeFileName(DirEntry.isVideoType(extension) ? "VID" : "IMG", extension);
						String path = uploadController.copyUriToFile(fileName, "file://" + filePath);
						// The remote path puts a dot before the name in the current folder: dir
						// "/Photos" with "x.jpg" gives "/Photos/.x.jpg".
						boolean added = uploadController.enqueueUpload(disk, fileName, name, dir + "/." + fileName, path, 0L);
						if (added) {
							// Entries are added without a list update here; the list is refreshed
							// once after the loop.
							addUploadEntry(fileName, path, false);
						}
					}
					updateEntryList();
				} else {
					CameraController cameraController = app.getCameraController();

					// Code 0 is a camera capture already written to the camera controller's output
					// directory. Code 1 copies the returned content URI to a local file first.
					if (requestCode == 0) {
						fileName = cameraController.getFileName();
						filePath = cameraController.getOutputDir() + fileName;
					} else {
						Uri uri = data != null ? data.getData() : null;
						Log.d(this, "<ENCODED>KFTe5qxRAvm9Gx6YXISGvQSLAUDNIjGTPmQx5bN4KI3vIgU9hZvabbELOx/gLq0K</ENCODED>" + uri);
						if (uri == null) {
							return;
						}
						fileName = cameraController.getFileName();
						Log.d(this, "<ENCODED>er9CVe9yJfawRnR0YvlUcNXQzjWWa12/knov3jqhnmg=</ENCODED>" + uri + "<ENCODED>ZjK9lvpEsTQo75aeFZaVpbUkd5MlvM0vY43DmnvD19A=</ENCODED>" + fileName);
						filePath = uploadController.copyUriToFile(fileName, uri.toString());
					}

					// dir is overwritten with the same dotted remote path used for multi-file
					// uploads.
					dir = dir + "/." + fileName;
					boolean added = uploadController.enqueueUpload(disk, fileName, name, dir, filePath, 0L);
					if (added) {
						addUploadEntry(fileName, filePath, true);
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, data);
				break;
		}
	}

	private void addUploadEntry(String fileName, String filePath, boolean updateList) {
		DirEntry uploadEntry = createUploadEntry(fileName, filePath);
		UploadController uploadController = controller.getUploadController();
		List<DirEntry> pendingUploadEntries = uploadController.getCurrentDestinationEntries();
		// The first upload to a disk and path creates the pending list and registers it under an
		// UploadDestination key for that pair.
		if (pendingUploadEntries == null) {
			pendingUploadEntries = new ArrayList<>();
			uploadController.getPendingUploads().put(new UploadDestination(controller.getDiskName(), controller.getCurrentPath()), pendingUploadEntries);
		}
		pendingUploadEntries.add(uploadEntry);
		if (updateList) {
			updateEntryList();
		}
	}

	private DirEntry createUploadEntry(String fileName, String filePath) {
		DirEntry entry = new DirEntry(fileName, true);
		// Size is read from the local copy, and File.length gives 0 if the file is missing.
		entry.setSize(new File(filePath).length());
		return entry;
	}

}
