/*
 * Runs the dialogs for a view's pairing attempts: a progress dialog driven by
 * DialogProgressHelper, plus failed, restart and success picture dialogs. All of them are shown
 * under the same fragment tag with the view as target, so button clicks reach it by dialog tag.
 * Tags and texts switch between cable and WLAN variants on isCableConnection. A failure counter
 * decides whether the user is asked to retry or offered a restart of the installation.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.dialog.DialogPictureView;
import nl.symevan.homengti.internal.dialog.DialogProgressHelper;

public class BoosterPairingDialogsHelper {

    private final BaseViewWithError view;
    private final FragmentManager fragmentManager;
    private final Resources resources;
    private final boolean isCableConnection;
    private final DialogProgressHelper progressHelper;

    /**
     * Read only when the constructor builds the progress helper, so changing it afterwards does
     * not affect the current helper.
     */
    public int minProgress = 80;

    /**
     * The progress helper's maximum; like minProgress, it is read once in the constructor.
     */
    private int maxProgress = 120;
    /**
     * With 2, the first failure shows the failed dialog and the second shows the restart dialog.
     */
    private final int maxFailures = 2;
    private int failureCount = 0;

    BoosterPairingDialogsHelper(BaseViewWithError view, boolean isCableConnection,
                                DialogProgressHelper.DialogProgressHelperListener listener) {
        this.view = view;
        this.fragmentManager = view.getFragmentManager();
        this.resources = view.getResources();
        this.isCableConnection = isCableConnection;
        this.progressHelper = new DialogProgressHelper(listener, fragmentManager, maxProgress, minProgress, "tag_dialog", 1);
    }

    private void showRestartDialog() {
        progressHelper.dismiss();
        new DialogPictureView.Builder<>()
                .setTag(isCableConnection ? "InternetBoosterStatus/CableConnection/PairingFailedRestart" : "InternetBoosterStatus/PairingWLAN/PairingFailedRestart")
                .setOkAction("RestartInstallation")
                .setImageResource(R.drawable.ic_cloud)
                .setDialogTag(3)
                .setTitle(resources.getString(R.string.booster_pairing_failed_title))
                .setDescription(resources.getString(R.string.booster_pairing_failed_final_description))
                .setOkButtonText(resources.getString(R.string.booster_pairing_restart_installation))
                .setCancelButtonVisibility(View.GONE)
                .setTarget(view)
                .build()
                .show(fragmentManager, "tag_dialog");
    }

    public void onPairingFailed() {
        this.progressHelper.dismiss();
        // Example: the count goes to 1, so the failed dialog is shown. At 2 it equals maxFailures,
        // so the restart dialog is shown and the count returns to 0, and a third failure shows the
        // failed dialog again.
        failureCount++;
        // After repeated failures, offer to restart the installation instead of retrying
        if (failureCount == maxFailures) {
            showRestartDialog();
            failureCount = 0;
        } else {
            showFailedDialog();
        }
    }

    private void showFailedDialog() {
        new DialogPictureView.Builder<>()
                .setTag(isCableConnection ? "InternetBoosterStatus/CableConnection/PairingFailedEthernet" : "InternetBoosterStatus/PairingWLAN/PairingFailedWLAN")
                .setOkAction("OK")
                .setImageResource(R.drawable.ic_cloud)
                .setDialogTag(6)
                .setTitle(resources.getString(R.string.booster_pairing_failed_title))
                .setDescription(resources.getString(isCableConnection ? R.string.booster_pairing_failed_eth_description : R.string.booster_pairing_failed_wlan_description))
                .setOkButtonText(resources.getString(R.string.ok))
                .setCancelButtonVisibility(View.GONE)
                .setTarget(view)
                .build()
                .show(fragmentManager, "tag_dialog");
    }

    public void showSuccessDialog() {
        progressHelper.dismiss();
        new DialogPictureView.Builder<>()
                .setTag(isCableConnection ? "InternetBoosterStatus/CableConnection/PairingSuccessful" : "InternetBoosterStatus/PairingWLAN/PairingSuccessful")
                .setOkAction("Next")
                .setImageResource(R.drawable.ic_success)
                .setDialogTag(2)
                .setDescription(resources.getString(R.string.booster_pairing_successful_description))
                .setOkButtonText(resources.getString(R.string.next))
                .setCancelButtonVisibility(View.GONE)
                .setTarget(view)
                .build()
                .show(fragmentManager, "tag_dialog");
    }

    public void showProgress() {
        progressHelper.show(resources.getString(R.string.booster_pairing_progress),
                isCableConnection ? "InternetBoosterStatus/CableConnection/PairingInProgress" : "InternetBoosterStatus/PairingWLAN/PairingInProgress");
    }

    void hideProgress() {
        progressHelper.dismiss();
    }

    void completeProgress() {
        // Starts the helper's timer rather than showing success directly; in the pairing base
        // view, the success dialog comes from the onFinished listener callback.
        progressHelper.startMillisTimer();
    }
}
