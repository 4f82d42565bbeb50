/*
 * Tile shown while the network service has a custom engine state. It drives a restore flow through
 * a result/choice dialog and a progress dialog, and opening either one dismisses the other.
 * refreshState maps the engine and restore state strings to the right dialog; it runs when the
 * view is created and after each AVAILABLE_CHANGE. The user starts a restore with startRestore or
 * a new setup with showNewSetupDialog, and confirmations come back through onStateConfirmed.
 */
package app.devices.requirements;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.IntermediateProgressDialog;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.sync.redis.RedisDeviceSync;
import app.ui.binding.RequirementBackupRestoreBinding;
import app.dialogs.RestoreDialog;
import app.dialogs.RestoreDialog.RestoreState;
import app.dialogs.RestoreDialog.RestoreStateListener;
import app.ui.AppAccessor;
import app.connect.ConnectionController;

import java.util.Observable;

public class RestoreTile extends StatusObserverTile implements RestoreStateListener {

    public RestoreDialog restoreDialog;
    public IntermediateProgressDialog progressDialog;

    public RestoreTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return AppAccessor.getNetworkService().hasCustomHaengineState();
    }

    /**
     * A restore dialog already showing the same state is kept, so repeated refreshes do not reopen
     * it. One showing another state is replaced.
     */
    public final void showRestoreDialog(RestoreState state) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (restoreDialog != null && restoreDialog.isShowing()) {
            if(restoreDialog.getState().equals(state))
                return;
            else
                restoreDialog.dismiss();
        }

        restoreDialog = RestoreDialog.create(state, this);
        restoreDialog.show();
    }

    /**
     * A progress dialog that is already showing is kept as it is, message included, even for a
     * different state. Only RESTORE_IN_PROGRESS gets the restoring text; any other state gets the
     * setting-up text.
     */
    public final void showProgressDialog(RestoreState state) {
        if (restoreDialog != null && restoreDialog.isShowing()) {
            restoreDialog.dismiss();
        }

        if (progressDialog != null && progressDialog.isShowing())
            return;

        String message = RestoreState.RESTORE_IN_PROGRESS.equals(state) ?
                AppHolder.getString(R.string.RestoringConfiguration) : AppHolder.getString(R.string.SettingUp);
        progressDialog = IntermediateProgressDialog.create(null, message);

        progressDialog.setProgressVisible(true);
        progressDialog.show();
    }

    @Override
    public View createView() {
        RequirementBackupRestoreBinding tileBinding = RequirementBackupRestoreBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setViewModel(this);

        // Brings the dialogs in line with the current state as soon as the tile first appears.
        refreshState();
        return tileBinding.getRoot();
    }

    public void startRestore() {
        showProgressDialog(RestoreState.RESTORE_IN_PROGRESS);
        // The progress dialog opens before the trigger. Later refreshState calls replace it with
        // the result.
        AppAccessor.getNetworkService().triggerRestoreTry();
    }

    public void showNewSetupDialog() {
        showRestoreDialog(RestoreState.RESTORE_SETUP_NEW);
    }

    public void refreshState() {
        RedisDeviceSync redisSync = AppAccessor.getNetworkService();

        String haengineState = redisSync.getHaengineState();
        String restoreState = redisSync.getRestoreState();

        // && binds tighter than ||, so WAITING_FOR_PROVISIONING alone shows progress whatever the
        // restore state. RESTORE_IN_PROGRESS needs RESTORE_REQUESTED or RESTORE_WAITING. Example:
        // RESTORE_IN_PROGRESS with RESTORE_WAITING opens progress with the restoring text.
        if ("WAITING_FOR_PROVISIONING".equals(haengineState) || "RESTORE_IN_PROGRESS".equals(haengineState) && ("RESTORE_REQUESTED".equals(restoreState) || "RESTORE_WAITING".equals(restoreState))) {
            showProgressDialog(RestoreState.RESTORE_IN_PROGRESS);
        }
        else if ("RESTORE_IN_PROGRESS".equals(haengineState) && ("RESTORE_OK_SUCCESS".equals(restoreState) || "RESTORE_OK_NO_RESTORE".equals(restoreState))) {
            showRestoreDialog(RestoreState.RESTORE_SUCCESSFUL);
        }
        else if ("RESTORE_IN_PROGRESS".equals(haengineState) && ("RESTORE_ERROR_GENERAL".equals(restoreState) || "RESTORE_ERROR_TIMEOUT".equals(restoreState))) {
            // The failure dialog appears only while a progress dialog is open; otherwise nothing
            // changes.
            if (progressDialog != null && progressDialog.isShowing()) {
                showRestoreDialog(RestoreState.RESTORE_FAILED);
            }
        }
        else if ("ENABLED".equals(haengineState)) {
            // When the engine is back to ENABLED, a watched restore ends. An OK result shows the
            // success dialog, and the progress dialog is closed in either case.
            if (progressDialog != null && progressDialog.isShowing()) {
                if ("RESTORE_OK_SUCCESS".equals(restoreState) || "RESTORE_OK_NO_RESTORE".equals(restoreState)) {
                    showRestoreDialog(RestoreState.RESTORE_SUCCESSFUL);
                }

                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Unlike the parent, this also re-reads the restore state so the dialogs follow each
        // availability change.
        if (ConnectionController.ControllerEvent.AVAILABLE_CHANGE.equals(arg)) {
            host.retry();
            refreshState();
        }
    }

    @Override
    public void onStateConfirmed(RestoreState state) {
        // RESTORE_SETUP_NEW starts a fresh setup: it shows progress with the setting-up text, then
        // drops the restore. Success and failure dialogs are just closed, and other states are
        // ignored.
        switch (state) {
            case RESTORE_SETUP_NEW:
                showProgressDialog(RestoreState.SETTING_UP_IN_PROGRESS);
                AppAccessor.getNetworkService().triggerRestoreDrop();
                break;
            case RESTORE_SUCCESSFUL:
            case RESTORE_FAILED:
                if (restoreDialog != null && restoreDialog.isShowing()) {
                    restoreDialog.dismiss();
                }
                break;
            default:
        }
    }

}
