/*
 * Runs a folder picker that works in two modes. In MOVE mode it browses the controller's separate
 * move location and then moves the names passed in the activity's extras into the chosen folder;
 * in UPLOAD mode it defers to the base directory list. startMove issues one request per name and
 * counts them in pendingCount. Each MoveFileFolderCallback result either calls onFileMoved, which
 * closes the screen once the count reaches zero, or resets the preview flag and shows an error.
 * Navigation, title, location and root checks all branch on chooserType.
 */
package com.dorvovex.internetbox.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DirChooserAdapter;
import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import com.dorvovex.internetbox.http.responses.NASMoveResponse;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.model.Location;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class DirChooserPresenter extends SimpleDirListPresenter {

	/**
	 * Number of move requests still awaited; set by startMove and decremented by onFileMoved.
	 */
	private int pendingCount;

	public interface DirChooserUI extends SimpleDirListUI {

		void showItemCount(int count);

		void showErrorMessage(int resId);

		void refreshUi();
	}

	public enum ChooserType {
		MOVE, UPLOAD
	}

	/**
	 * Defaults to MOVE, so every move-specific branch is active until setChooserType switches it.
	 */
	private ChooserType chooserType = ChooserType.MOVE;

	/**
	 * Collects the subscriptions of the move callbacks created by startMove.
	 */
	private CompositeDisposable disposables2 = new CompositeDisposable();

	public int getPendingCount() {
		return pendingCount;
	}

	public void setChooserType(ChooserType ty) {
		chooserType = ty;
	}

	/**
	 * Returns the chosen destination under the keys "path" (current move path) and "disk" (the
	 * move disk's name).
	 */
	public Bundle buildResultBundle() {
		Bundle bundle = new Bundle();
		String path = controller.getMovePath();
		String disk = controller.getMoveDisk().getName();
		bundle.putString("path", path);
		bundle.putString("disk", disk);
		Log.d(this, "<ENCODED>Fvr74L9FtvcrKgS57R5JtwAdt8EN+XQSM1uP95eNugU1uAaa5+L5TAkAQX9t6/nL</ENCODED>", path,
				"<ENCODED>ykG0HCinL0NuN8QKqO0OlABwZwZr7a0tNuk9eriQsMw=</ENCODED>", disk);
		return bundle;
	}

	@Override
	protected boolean handleRootChange() {
		// Passes true to resetDiskSelection only in UPLOAD mode.
		return resetDiskSelection(chooserType != ChooserType.MOVE);
	}

	@Override
	protected SimpleMediaListAdapter createAdapter() {
		return new DirChooserAdapter(this, ui.getContext(), gridMode);
	}

	@Override
	public void updateEntryList() {
		// While the move view is still at the source folder, each directory whose name is in the
		// extras list is flagged hidden for moving. This happens before the base class builds the
		// list, so those folders are not offered as targets.
		if (chooserType == ChooserType.MOVE && controller.isAtMoveSource()) {
			Intent intent = ((Activity) ui.getContext()).getIntent();
			Bundle extras = intent.getExtras();
			ArrayList<String> moveFileFolder = extras.getStringArrayList("com.dorvovex.internetbox.moveFileFolder");
			if (moveFileFolder != null && !moveFileFolder.isEmpty()) {
				for (DirEntry entry : controller.getMoveEntries()) {
					for (String moveFile : moveFileFolder) {
						if (entry.isDirectory() && entry.getName().equals(moveFile)) {
							entry.setHiddenForMoving(true);
						}
					}
				}
			}
		}
		// Called after the flags are set so that the rebuilt list sees them.
		super.updateEntryList();
	}

	@Override
	public void loadContent() {
		ui.showLoading();
		// MOVE mode loads from the move path and disk id, and nothing is fetched if either is
		// null; UPLOAD mode uses the base loader.
		if (chooserType == ChooserType.MOVE) {
			String path = controller.getMovePath();
			Integer disk = controller.getDiskId();
			if (path != null && disk != null) {
				int mode = controller.getMoveMode();
				Disk selectedDisk = controller.getMoveDisk();

				String diskName = null;
				// The disk name is sent unless the path is exactly "/". At "/" it is sent only
				// when mode is 1 and a disk is selected. For example, "/" with mode 0 fetches with
				// a null disk name, while "/Photos" fetches with the move disk's name.
				if (!path.equals("/") || (mode == 1 && selectedDisk != null)) {
					diskName = selectedDisk.getName();
				}
				fetchPath(diskName, path, handleRoot);
			}
		} else {
			super.loadContent();
		}
		((DirChooserUI) ui).refreshUi();
	}

	@Override
	public boolean isAtRoot() {
		if (chooserType == ChooserType.MOVE) {
			return TextUtils.isRootPath(controller.getMovePath());
		}
		return super.isAtRoot();
	}

	@Override
	public void onActivityResult(int requestCode, Intent data) {
		switch (requestCode) {
			// Request 5 returns a folder name in the "name" extra; the name is opened as both
			// folder id and label, and the view is told the entries changed.
			case 5:
				pendingName = data.getStringExtra("name");
				controller.openFolder(pendingName, pendingName);
				((SimpleDirListUI) ui).notifyEntryChanged();
				break;
			default:
				break;
		}
	}

	@Override
	protected void openEntry(DirEntry entry) {
		// In MOVE mode, drives and folders are opened on the controller's move navigation instead
		// of the base browsing path.
		if (chooserType == ChooserType.MOVE) {
			if (entry.isDrive()) {
				controller.openDrive(entry.getName(), entry.getLabel(), entry.getTypeIcon());
			} else {
				controller.openFolder(entry.getName(), entry.getName());
			}
		} else {
			super.openEntry(entry);
		}
	}

	@Override
	protected Location getCurrentLocation() {
		if (chooserType == ChooserType.MOVE) {
			return controller.getMoveLocation();
		} else {
			return super.getCurrentLocation();
		}
	}

	@Override
	public void refresh() {
		int level;
		if (chooserType == ChooserType.MOVE) {
			// Each refresh steps one level up first. Reaching depth 0 closes the screen, for
			// example going from depth 1 to 0 on the first refresh at a top-level folder.
			controller.navigateMoveUp();
			level = controller.getMoveDepth();
		} else {
			controller.navigateUp();
			level = controller.getDepth();
		}

		if (level == 0) {
			app.closeScreen();
		} else {
			loadContent();
		}
	}

	@Override
	public void setUi(BasePresenter.BaseUI ui) {
		super.setUi(ui);
		// Grid mode is forced on after the base stores the view, so createAdapter builds a grid
		// DirChooserAdapter.
		gridMode = true;
	}

	public void startMove() {
		Log.d(this, "<ENCODED>pjQo4AP6adrk7g2oeW5xe3/h1vi0oMS6BfmIO4xgBtnY2pFxaguvUdBBEbtcSNuP</ENCODED>");
		Intent activityIntent = ((Activity) ui.getContext()).getIntent();
		Bundle extras = activityIntent.getExtras();
		// Takes the names to move from the launching activity's extras; with no names it logs and
		// returns before changing any state.
		ArrayList<String> moveFileFolder = extras.getStringArrayList("com.dorvovex.internetbox.moveFileFolder");
		if (moveFileFolder == null || moveFileFolder.isEmpty()) {
			Log.e(this, "<ENCODED>qzm7B7m1rWE+BNB3I0nUxyQ5HlWmK+3ODu5LWvfecwKNnMxuQ67Tqq6GyuBp50VX</ENCODED>");
			return;
		}
		// The preview flag is raised before the conflict check and lowered again if the check
		// aborts.
		app.setMovedToPreview(true);
		// One request is expected per name, so three names mean onFileMoved must run three times
		// before the screen closes.
		pendingCount = moveFileFolder.size();
		for (String name : moveFileFolder) {
			// If controller.findEntry finds any of the names, the whole move is abandoned: the
			// count resets to 0 and no request is sent.
			if (controller.findEntry(name) != null) {
				pendingCount = 0;
				app.setMovedToPreview(false);
				((SimpleDirListUI) ui).hideProgress();
				return;
			}
		}

		((DirChooserUI) ui).showItemCount(pendingCount);
		Disk selectedDisk = controller.getMoveDisk();
		String targetPath = controller.getMovePath();
		// Same-disk moves use a single moveFile call per name. Otherwise each name goes down a
		// per-type cross-disk path chosen by the "moveFolders" extras list.
		boolean sameDisk = controller.getSourceDisk().equals(selectedDisk);
		if (sameDisk) {
			//single disk operation
			for (String name : moveFileFolder) {
				String dir = controller.getDiskName();
				String dest = controller.getCurrentPath();
				// Source path joins the source disk name, the current browse path and the item
				// name.
				String sourcePath = DeviceRetrofitAPIHelper.joinPaths(dir, dest, name);
				DeviceRetrofitAPIHelper.getInstance()
						.moveFile(controller.getDevice(), sourcePath, targetPath, name)
						.subscribe(new MoveFileFolderCallback());
			}
		} else {
			//cross disk move operation
			ArrayList<String> moveFolder = extras.getStringArrayList("com.dorvovex.internetbox.moveFolders");
			for (String name : moveFileFolder) {
				boolean isFolder = moveFolder.contains(name);
				String dir = controller.getDiskName();
				String dest = controller.getCurrentPath();
				String sourcePath = DeviceRetrofitAPIHelper.joinPaths(dir, dest, name);
				// Target is the chosen folder on the selected disk, joined with an empty final
				// component.
				String targetDiskPath = DeviceRetrofitAPIHelper.joinPaths(selectedDisk.getName(), targetPath, "");

				// Folders are handed to controller.moveFolder, which needs a disk id and
				// subscribes no callback here. Only files get a MoveFileFolderCallback in this
				// branch.
				if (isFolder) {
					Integer disk;
					if ((disk = controller.getDiskId()) != null) {
						Log.d(this, "<ENCODED>PWJxlPNl6Pq3HgTD/sQ2yHnjDaybIvBy9YdHUXcXzIfKm17iouS3Trornjxep0WI</ENCODED>");
						controller.moveFolder(disk, sourcePath, targetDiskPath);
					}
				} else {
					Log.d(this, "<ENCODED>omVOJ3TrZgbxMuBfB0KvwFv3zHSB1Lyiy5ShXrG5bPfSckGVwyXi89Qk7KyFaNHR</ENCODED>");
					DeviceRetrofitAPIHelper.getInstance()
							.moveFileAcrossDisks(controller.getDevice(), sourcePath, targetDiskPath, name)
							.subscribe(new MoveFileFolderCallback());
				}
			}
		}
	}

	public void onFileMoved() {
		Log.d(this, "<ENCODED>nLgOoMihajfZDsXPJk83+OnRplSYw88T8FM83BS4WJcCf6XCB5lyHE2UDoUmF9GT</ENCODED>");
		// The screen is closed and the move state is cleared only when the last awaited request
		// reports completion.
		pendingCount--;
		if (pendingCount == 0) {
			app.setMovedToPreview(false);
			ui.hideLoading();
			controller.clearMoveState();
			app.closeScreen();
		}

	}

	/**
	 * Used for transport errors: clears the preview flag and loading, then lets the app handle the
	 * failed move.
	 */
	public void resetMoveState() {
		Log.w(this, "<ENCODED>dt+i8jd9U9ub9ml5uk4DOCPsNcA991tK3JD6LEUF/WIjf5Olvz4eDc4spDs9vRcK</ENCODED>");
		app.setMovedToPreview(false);
		ui.hideLoading();
		app.onMoveFailed();
	}

	@Override
	protected void updateTitle() {
		if (chooserType == ChooserType.MOVE) {
			((SimpleEntryListUI) ui).setTitle(controller.getMoveTitle());
		} else {
			super.updateTitle();
		}
	}

	/**
	 * Empty override: base-class progress updates have no effect in the chooser.
	 */
	@Override
	protected void setProgress(int v) {
	}

	/**
	 * Empty override: base-class loading changes have no effect in the chooser.
	 */
	@Override
	protected void setLoading(boolean loading) {
	}

	/**
	 * Receives one response per move request. The raw SingleObserver result is cast to
	 * NASMoveResponse.
	 */
	class MoveFileFolderCallback implements SingleObserver {

		@Override
		public void onSuccess(Object o) {
			NASMoveResponse response = (NASMoveResponse) o;
			handleMoveResponse(response);
		}

		public void handleMoveResponse(NASMoveResponse response) {

			// A non-null status takes priority. SUCCESS counts as done, PENDING counts only at
			// progress 100, and any other status shows the generic error.
			NASMoveResponse.MoveStatus status = response.getStatus();
			if (status != null) {
				if (status == NASMoveResponse.MoveStatus.SUCCESS) {
					onFileMoved();
				} else if (status == NASMoveResponse.MoveStatus.PENDING) {
					// A PENDING response below 100 changes nothing, so pendingCount is not
					// decremented for it.
					if (response.getProgress() == 100) {
						onFileMoved();
					}
				} else {
					showError(R.string.internetbox_move_error_msg);
				}
			} else {
				// Without a status, the result code decides: OK counts as done,
				// ALREADY_EXISTS_ERROR shows the target-exists message, and anything else shows
				// the generic message.
				if (response.getResultCode() == NASResultCode.OK) {
					onFileMoved();
				} else if (response.getResultCode() == NASResultCode.ALREADY_EXISTS_ERROR) {
					showError(R.string.internetbox_move_target_error_msg);
				} else {
					showError(R.string.internetbox_move_error_msg);
				}
			}
		}

		/**
		 * Clears the preview flag and loading and shows the message. pendingCount is left
		 * unchanged, so the screen stays open.
		 */
		private void showError(int errorId) {
			Log.d(this, "<ENCODED>bO2+tI4BIoqu3x/RbEniVnbNlTBRsltlygmUiVoT9bY=</ENCODED>");
			app.setMovedToPreview(false);
			ui.hideLoading();
			((DirChooserUI) ui).showErrorMessage(errorId);

		}

		@Override
		public void onError(Throwable e) {
			// Request failures go through resetMoveState, which also notifies the app of the
			// failed move.
			Log.e(this, "<ENCODED>GmOd8x0vpWnReBzgmii6yEqFwStC8ute5dnilbirNRO7wYRVh2ol2emadTSNs7l1</ENCODED>", e.getMessage());
			resetMoveState();
		}

		@Override
		public void onSubscribe(Disposable d) {
			disposables2.add(d);
		}
	}
}
