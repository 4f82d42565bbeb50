/*
 * Overlay shown while the HA engine state is unknown, which also drives a restore flow through two
 * dialogs. refreshDialogs maps the engine's service and restore status strings to a progress
 * dialog, a result dialog or no change, and runs when the view is created and on each availability
 * change. startRestore and the setup-new step start engine actions behind a progress dialog, which
 * later statuses swap for a result dialog. A showing dialog is dismissed before a new one replaces
 * it in its field.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.databinding.ViewRequirementBackupRestoreBinding;
import com.dorvovex.internetbox.dialog.BackupRestoreDialog;
import com.dorvovex.internetbox.dialog.IntermediateProgressDialog;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.Observable;

public class RequirementRedisBackupRestoreState extends RequirementRedisBaseState implements BackupRestoreDialog.BackupRestoreDialogListener {
    /**
     * Latest result or choice dialog; it may be non-null but already dismissed, so every use
     * checks isShowing.
     */
    private BackupRestoreDialog restoreDialog;
    /**
     * Latest progress dialog; it is reused while showing and created anew otherwise.
     */
    private IntermediateProgressDialog progressDialog;

    public RequirementRedisBackupRestoreState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    /**
     * True while the engine state is unknown; any known state hides this overlay.
     */
    @Override
    protected boolean isRequirementUnmet() {
        return IBAppHolder.getHAEngineController().isHaengineStateUnknown();
    }

    @Override
    protected View createView() {
        ViewRequirementBackupRestoreBinding binding = ViewRequirementBackupRestoreBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequirementState(this);
        // Run here so that a restore already under way when the overlay first appears gets its
        // dialog at once.
        refreshDialogs();
        return binding.getRoot();
    }

    /**
     * Replaces the base update so that after asking the host to retry it also refreshes dialogs,
     * which keeps them in step with the engine even while this overlay is hidden.
     */
    @Override
    public void update(Observable observable, Object o) {
        if ((BasicController.EventType.AVAILABLE_CHANGE.equals(o))) {
            requiredViewInterface.retry();
            refreshDialogs();
        }
    }

    public void startRestore() {
        // Progress dialog first, then the request; its outcome arrives later as status changes
        // handled in refreshDialogs.
        showProgressDialog(BackupRestoreDialog.BackupRestoreStep.RESTORE_IN_PROGRESS);
        IBAppHolder.getHAEngineController().tryRestore();
    }

    public void showSetupNewDialog() {
        showDialog(BackupRestoreDialog.BackupRestoreStep.RESTORE_SETUP_NEW);
    }

    public void refreshDialogs() {
        HAEngineController hae = IBAppHolder.getHAEngineController();
        String serviceStatus = hae.getHaengineState();
        String restoreStatus = hae.getRestoreState();

        // Example: service RESTORE_IN_PROGRESS with restore RESTORE_WAITING, or service
        // WAITING_FOR_PROVISIONING with any restore status, shows progress; RESTORE_IN_PROGRESS
        // with an unlisted restore status matches no branch and leaves dialogs as they are.
        // Calling equals on the literal also copes with null statuses.
        if ("WAITING_FOR_PROVISIONING".equals(serviceStatus)
                || ("RESTORE_IN_PROGRESS".equals(serviceStatus)
                && ("RESTORE_REQUESTED".equals(restoreStatus)
                || "RESTORE_WAITING".equals(restoreStatus)))) {
            //Restore is in progress, show corresponding dialog
            showProgressDialog(BackupRestoreDialog.BackupRestoreStep.RESTORE_IN_PROGRESS);
        } else if ("RESTORE_IN_PROGRESS".equals(serviceStatus) &&
                ("RESTORE_OK_SUCCESS".equals(restoreStatus)
                        || "RESTORE_OK_NO_RESTORE".equals(restoreStatus))) {
            //Restore successfully finished, show success dialog
            showDialog(BackupRestoreDialog.BackupRestoreStep.RESTORE_SUCCESSFUL);
        } else if("RESTORE_IN_PROGRESS".equals(serviceStatus) &&
                ("RESTORE_ERROR_GENERAL".equals(restoreStatus)
                        || "RESTORE_ERROR_TIMEOUT".equals(restoreStatus))) {
            //Restore failed, show failure dialog while the progress dialog is still showing
            if (progressDialog != null && progressDialog.isShowing()) {
                // The failure dialog only replaces a visible progress dialog, so a repeated
                // failure status after the user closed the result dialog does not reopen it.
                showDialog(BackupRestoreDialog.BackupRestoreStep.RESTORE_FAILED);
            }
        } else if ("ENABLED".equals(serviceStatus)) {
            // recover from restore if the haengine went to enabled anyway
            if (progressDialog != null && progressDialog.isShowing()) {
                // With service ENABLED, the success dialog appears only for an OK restore status,
                // and the progress dialog is then dismissed in either case; when no progress
                // dialog is showing, ENABLED changes nothing.
                if ("RESTORE_OK_SUCCESS".equals(restoreStatus)
                        || "RESTORE_OK_NO_RESTORE".equals(restoreStatus)) {
                    showDialog(BackupRestoreDialog.BackupRestoreStep.RESTORE_SUCCESSFUL);
                }
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onStepChosen(BackupRestoreDialog.BackupRestoreStep step) {
        // RESTORE_SETUP_NEW shows the setup progress dialog, which also closes the result dialog,
        // and then drops the restore; the result steps just close the result dialog. Other steps
        // match no case and do nothing.
        switch (step) {
            case RESTORE_SETUP_NEW:
                showProgressDialog(BackupRestoreDialog.BackupRestoreStep.SETTING_UP_IN_PROGRESS);
                IBAppHolder.getHAEngineController().dropRestore();
                break;
            case RESTORE_SUCCESSFUL:
            case RESTORE_FAILED:
                if (restoreDialog != null && restoreDialog.isShowing()) {
                    restoreDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Dismisses a visible progress dialog, then keeps a visible result dialog that already shows
     * the same step, so repeated refreshes with one status do not recreate it; otherwise a new
     * dialog for the step replaces it.
     */
    private void showDialog(BackupRestoreDialog.BackupRestoreStep step) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (restoreDialog != null && restoreDialog.isShowing()) {
            if (restoreDialog.getStep().equals(step)) return;

            restoreDialog.dismiss();
        }
        BackupRestoreDialog newDialog = BackupRestoreDialog.newInstance(step, this);
        restoreDialog = newDialog;
        restoreDialog.show();
    }

    /**
     * Closes any result dialog, then keeps a progress dialog that is already showing even if its
     * title belongs to the other step; for example, SETTING_UP_IN_PROGRESS during a visible
     * restore dialog keeps the restore title.
     */
    private void showProgressDialog(BackupRestoreDialog.BackupRestoreStep step) {
        if (restoreDialog != null && restoreDialog.isShowing()) {
            restoreDialog.dismiss();
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // Any step other than RESTORE_IN_PROGRESS, such as SETTING_UP_IN_PROGRESS, gets the
        // setup-new title.
        progressDialog = IntermediateProgressDialog.create(null,
                BackupRestoreDialog.BackupRestoreStep.RESTORE_IN_PROGRESS.equals(step)
                        ? AppHolder.getString(R.string.StargateErrorScreen_RestoreBackup_InProgressTitle)
                        : AppHolder.getString(R.string.StargateErrorScreen_SetupNew_InProgressTitle));
        // Cancelable lets the user close it with Back; once it is closed, a later failure or
        // ENABLED status no longer shows a dialog, since those branches require a showing progress
        // dialog.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
}
