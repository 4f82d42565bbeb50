/*
 * Presenter for a move screen where the user picks a destination folder and the entries named in
 * the launching intent are moved there. In MOVE mode, navigation, title, location and listing use
 * the controller's preview location instead of the regular location used in UPLOAD mode.
 * startMoves sends one request per item, each MoveObserver response counts a finished item down in
 * remaining, and reaching zero closes the screen. Directories being moved are hidden when the
 * preview shows their source folder.
 */
package app.browse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.NASMoveResponse;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.log.Log;

import app.adapters.FileListAdapter;
import app.adapters.MovableDirListAdapter;
import app.api.NasService;
import app.ui.TextHelper;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FileMovePresenter extends FileListFragment {

  public interface MoveView extends FileListView {
    void setCount(int count);

    void onMoveComplete();

    void showError(int stringId);
  }

  public enum MoveMode {
    MOVE, UPLOAD
  }

  /**
   * Move requests still waiting for a finished response; set in startMoves and decremented in
   * onMoveItemDone.
   */
  public int remaining;
  public MoveMode mode = MoveMode.MOVE;


  @Override
  public void loadData() {
    navigateBack();
  }

  public void navigateBack() {
    int depth;
    if (mode == MoveMode.MOVE) {
      String path = controller.getPreviewPath();
      controller.removePreviewLocation();
      // A single disk is the top: the level above it would list the same folder again
      depth = path.equals(controller.getPreviewPath()) ? 0 : controller.getPreviewCount();
    } else {
      controller.removeLastLocation();
      depth = controller.getLocationCount();
    }
    // At the top level the move screen is left, otherwise the parent folder is shown
    if (depth == 0) {
      ((Activity) view.getContext()).finish();
    } else {
      reloadNormal();
    }
  }

  /**
   * When the preview shows the source folder, each listed directory whose name is in the move list
   * is marked hidden before the entries reach the adapter. Example: moving [docs, a.txt] hides the
   * docs directory; a.txt is a file and stays listed.
   */
  @Override
  public void applyEntries() {
    if (mode == MoveMode.MOVE && controller.isPreviewSame()) {
      Intent intent = ((Activity) view.getContext()).getIntent();
      Bundle bundle = intent.getExtras();
      ArrayList<String> originalEntries = bundle.getStringArrayList("com.dorvovex.internetbox.moveFileFolder");
      if (originalEntries != null && !originalEntries.isEmpty()) {
        for (DirEntry entry : controller.getDirEntries()) {
          for (String name : originalEntries) {
            if (entry.isDirectory()) {
              if (entry.getName().equals(name)) {
                entry.setHiddenForMoving(true);
              }
            }
          }
        }
      }
    }
    super.applyEntries();
  }

  @Override
  public FileListAdapter createAdapter() {
    return new MovableDirListAdapter(this, view.getContext(), multiSelect);
  }

  /**
   * In MOVE mode the preview path is fetched directly, and nothing is fetched without both a path
   * and a device id. The disk argument is null when the path is "/" and there is not exactly one
   * disk or none is selected. Example: "/" with two disks passes null, while "/photos" passes the
   * selected disk's name. The view is told the move step finished in both modes.
   */
  @Override
  public void reloadNormal() {
    view.hideControls();

    if (mode == MoveMode.MOVE) {
      String path = controller.getPreviewPath();
      Integer deviceId = controller.getDeviceId();
      if (path != null && deviceId != null) {
        int diskCount = controller.getDiskCount();
        Disk disk = controller.getSelectedDisk();
        boolean isSingleDisk = path.equals("/") && (diskCount != 1 || disk == null);

        fetchPath(isSingleDisk ? null : disk.getName(), path, forceRefresh);
      }
    } else {
      super.reloadNormal();
    }
    ((MoveView) view).onMoveComplete();
  }


  @Override
  public boolean checkDeviceRoot() {
    // Only UPLOAD mode passes true to ensureDisk.
    return ensureDisk(mode != MoveMode.MOVE);
  }

  @Override
  public void updateFolderTitle() {
    if (mode == MoveMode.MOVE) {
      ((FileBrowserView) view).setTitle(controller.getPreviewLabel());
    } else {
      super.updateFolderTitle();
    }

  }

  public int getRemaining() {
    return remaining;
  }

  /**
   * Stores the preview path and the selected disk's name under "path" and "disk"; a disk must be
   * selected.
   */
  public Bundle createBundle() {
    Bundle bundle = new Bundle();
    String path = controller.getPreviewPath();
    String disk = controller.getSelectedDisk().getName();
    bundle.putString("path", path);
    bundle.putString("disk", disk);
    Log.d(this, "<ENCODED>lmLT29adfKWfFqxqTnGFvkmwvLUcDhfXMEnrAHubIxODdvEdErFVASixm4SaUdF8</ENCODED>", path,
      "<ENCODED>f7j8xqklehiv9vd0cPRIUtHd+AeuFJXZZI5wxueXpjU=</ENCODED>", disk);
    return bundle;
  }

  /**
   * A failed request clears the moved-to-preview flag, hides progress and clears the entries and
   * preview; remaining is left unchanged.
   */
  public void onMoveFailed() {
    Log.w(this, "<ENCODED>XgPHealKp42sTGl39zqS8PnXh8Dd46HECPXvNTGTv7pc3AcxyslECcqYXGTk19Dt</ENCODED>");
    app.setMovedToPreview(false);
    view.hideProgress();
    controller.clearEntriesAndPreview();
  }

  public void setMode(MoveMode mode) {
    this.mode = mode;
  }

  /**
   * Called once per finished item. Example: three items set remaining to 3, and the third success
   * reaches 0, which clears the flag, hides progress, resyncs disks and finishes the screen.
   */
  public void onMoveItemDone() {
    Log.d(this, "<ENCODED>TTAR5imUL5Ex9oQA6O4Mwnsy8hljwtuLazGxek+a8qy7HKOJsSTc19/t2omRBGSR</ENCODED>");
    remaining--;
    if (remaining == 0) {
      app.setMovedToPreview(false);
      view.hideProgress();
      controller.syncDisks();
      ((Activity) view.getContext()).finish();
    }
  }

  /**
   * Reads the move list from the launching intent and cancels the batch, hiding the dialog without
   * sending any request, if findDirEntry finds any of its names. Otherwise remaining is set to the
   * item count and shown before any request goes out, so early responses count down from the full
   * total.
   */
  public void startMoves() {
    Log.d(this, "<ENCODED>bTZM1trfHth49JX4dSIE0RA7c9+5zY9+8hqH41xAKf6RCW+y4mbAIL4mipaStzia</ENCODED>");
    Intent intent = ((Activity) view.getContext()).getIntent();
    Bundle bundle = intent.getExtras();
    ArrayList<String> moveList = bundle.getStringArrayList("com.dorvovex.internetbox.moveFileFolder");
    if (moveList == null || moveList.isEmpty()) {
      Log.e(this, "<ENCODED>qj3FZgCZvY3bc8r6m9I/Ko71s71Thmf11b6LAFgHwSEJH3Ej0dC3ygUIenBbDWEF</ENCODED>");
      return;
    }
    app.setMovedToPreview(true);
    remaining = moveList.size();
    for (String name : moveList) {
      DirEntry preview = controller.findDirEntry(name);
      if (preview != null) {
        remaining = 0;
        app.setMovedToPreview(false);
        ((FileListView)view).hideDialog();
        return;
      }
    }
    ((MoveView) view).setCount(remaining);
    Disk sourceDisk = controller.getSelectedDisk();
    String targetPath = controller.getPreviewPath();
    // On the same root disk every item goes through moveFile to the preview path. Across disks,
    // names in the folders extra go through moveWithinDevice with the device id, and the rest
    // through moveFileBetweenDisks; both target the selected disk's name joined with the preview
    // path and an empty last segment.
    boolean isSameDisk = controller.getRootDisk().equals(sourceDisk);

    if (isSameDisk) {
      for (String name : moveList) {
        // The source path joins the root disk name, the current path and the item name.
        String sourcePath = NasService.joinPathSegments(controller.getRootDiskName(), controller.getCurrentPath(), name);

        NasService.getInstance().moveFile(controller.getDevicePort(), sourcePath, targetPath, name)
          .subscribe(new MoveObserver());
      }
    } else {
      ArrayList<String> folderList = bundle.getStringArrayList("com.dorvovex.internetbox.moveFolders");
      for (String name : moveList) {
        // The folders extra must be present for a move across disks.
        boolean jsonMove = folderList.contains(name);
        String sourcePath = NasService.joinPathSegments(controller.getRootDiskName(), controller.getCurrentPath(), name);
        String targetPathOfflineDisk = NasService.joinPathSegments(sourceDisk.getName(), targetPath, "");
        if (jsonMove) {
          Integer deviceId = controller.getDeviceId();
          if (deviceId != null) {
            Log.d(this, "<ENCODED>soI/zdsytvhXLA1b/cB4Yb7l/VhF2ILtlgkM2yRhwpPfrBM7+U8CVRlDVY++w0DZ</ENCODED>");
            controller.moveWithinDevice(deviceId, sourcePath, targetPathOfflineDisk);
          }
        } else {
          Log.d(this, "<ENCODED>fQiEtITaPR225JsYhures5CjB72uaEL4l41rsnAWXM3MSI59GKZ11VlLC9u7N7Xc</ENCODED>");
          NasService.getInstance().moveFileBetweenDisks(controller.getDevicePort(), sourcePath, targetPathOfflineDisk, name)
            .subscribe(new MoveObserver());
        }

      }
    }
  }

  /**
   * In MOVE mode a drive entry selects that disk, and any other entry is pushed as a new location
   * built from its name.
   */
  @Override
  public void selectEntry(DirEntry entry) {
    if (mode == MoveMode.MOVE) {
      if (entry.isDrive()) {
        controller.selectDisk(entry.getName(), entry.getLabel(), entry.getTypeIcon());
      } else {
        controller.addLocation(entry.getName(), entry.getName());
      }
    } else {
      super.selectEntry(entry);
    }
  }

  @Override
  public Location getLocation() {
    if (mode == MoveMode.MOVE) {
      return controller.getPreviewLocation();
    }
    return super.getLocation();
  }

  @Override
  public boolean isAtRootFolder() {
    return mode == MoveMode.MOVE ? TextHelper.isRootPath(controller.getPreviewPath()) : super.isAtRootFolder();
  }

  /**
   * Turns each move response into a count-down or an error. SUCCESS, or PENDING at progress 100,
   * counts the item as done, PENDING below 100 does nothing, and any other status is an error.
   * Without a status the result code decides: OK counts, ALREADY_EXISTS shows the exists message,
   * and anything else shows the generic error.
   */
  class MoveObserver implements SingleObserver<NASMoveResponse> {

    @Override
    public void onSubscribe(Disposable d) {
      // Each subscription is kept in the presenter's disposables.
      disposables.add(d);
    }

    @Override
    public void onSuccess(NASMoveResponse moveResponse) {
      NASMoveResponse.MoveStatus status = moveResponse.getStatus();
      if (status != null) {
        if (status == NASMoveResponse.MoveStatus.SUCCESS) {
          onMoveItemDone();
        } else if (status == NASMoveResponse.MoveStatus.PENDING) {
          if (moveResponse.getProgress() == 100) {
            onMoveItemDone();
          }
        } else {
          showErrorMessage(R.string.ErrorHasOccurred);
        }
      } else if (moveResponse.getResultCode() == NASResultCode.OK) {
        onMoveItemDone();
      } else if (moveResponse.getResultCode() == NASResultCode.ALREADY_EXISTS_ERROR) {
        showErrorMessage(R.string.FileFolderAlreadyExists);
      } else {
        showErrorMessage(R.string.ErrorHasOccurred);
      }
    }

    /**
     * An error does not decrement remaining, so the screen stays open with the message shown.
     */
    public final void showErrorMessage(int stringId) {
      Log.d(this, "<ENCODED>NrkbtXHvM3IbSRNOnqU/U6G+YbF1+FraZmVIMBVY1Zw=</ENCODED>");
      app.setMovedToPreview(false);
      view.hideProgress();
      ((MoveView)view).showError(stringId);
    }

    @Override
    public void onError(Throwable e) {
      Log.e(this, "<ENCODED>5I2uX6H3+5gjX5XRZCBe9vaucGHpkgPBD2YBMv9Mj8djC9D8/coCqAjtFLXjY9+e</ENCODED>", e.getMessage());
      onMoveFailed();
    }
  }

  @Override
  public void onActivityResult(int requestCode, Intent data) {

    // Request code 5 returns a name that becomes the new location; other codes are ignored.
    if (requestCode == 5) {
      pendingName = data.getStringExtra("name");
      controller.addLocation(pendingName, pendingName);
      ((FileListView) view).notifyEntry();
    }
  }

  @Override
  public void setSelectionMode(boolean selected) {

  }

  /**
   * Never in selection mode, since the move screen ignores it.
   */
  @Override
  public boolean isRefreshing() {
    return false;
  }

  @Override
  public void attach(PresenterView view) {
    super.attach(view);
    // The move screen always uses multi-select, set after the view is attached.
    multiSelect = true;
  }

  public void onPositionSelected(int position) {

  }
}
