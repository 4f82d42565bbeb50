/*
 * Translates pairing results and errors from the presenter into dialogs on the PairingView. A
 * single DialogProgressHelper owns the progress dialog, and every picture dialog first dismisses
 * it and is shown under the same "tag_dialog" fragment tag. There are two entry points:
 * onPairingResult drives a flow built around the progress dialog, while onPairingResultWithDialogs
 * also asks the view to check the pairing state and uses the progress helper's timer. The
 * onFinished listener callback opens the success dialog. Timeouts are counted across calls, so
 * repeated failures switch to a restart prompt.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressHelper;

/**
 * Helper showing dialogs and progressbar while pairing.
 **/
class DialogsHelper implements DialogProgressHelper.DialogProgressHelperListener {

    /**
     * Number of timeouts after which the restart dialog replaces the ordinary failure dialog.
     */
    private final int retryLimit = 2;

    private final PairingView view;
    private final FragmentManager fragmentManager;
    private final DialogProgressHelper progressHelper;

    private final Resources resources;
    private final boolean ethernet;
    /**
     * Counts timeouts since the last restart dialog; it is kept per helper instance.
     */
    private int failureCount = 0;
    private int width = 120;
    private int height = 80;

    DialogsHelper(PairingView view, boolean ethernet) {
        this.view = view;
        fragmentManager = view.getFragmentManager();
        resources = view.getResources();
        this.ethernet = ethernet;
        // The helper calls back into this object through onProgress and onFinished.
        progressHelper = new DialogProgressHelper(this, fragmentManager, width, height, "tag_dialog", 1);
    }

    /**
     * Null results are ignored, because PairingPresenter publishes null right after each real
     * value. The checks run in the order failed, timed out, success. Any other state, including
     * ready and paired, shows the in-progress dialog and asks the view for pairing permissions
     * again.
     */
    void onPairingResult(PairingPresenter.PairingResult pairingResult) {
        if (pairingResult != null) {
            if (pairingResult.isFailed()) {
                dismissProgressAndClose();
            } else if (pairingResult.isTimedOut()) {
                showFailureDialog();
            } else if (pairingResult.isSuccess()) {
                showSuccessDialog();
            } else {
                showInProgressDialog();
                view.requestPairingPermissions();
            }
        }
    }

    /**
     * Paired or ready results fall through every branch and change nothing. A success result
     * starts the progress timer instead of showing the success dialog at once. A result with no
     * flag set, such as a first reply that matched no event, shows the press-plus dialog.
     */
    void onPairingResultWithDialogs(PairingPresenter.PairingResult pairingResult) {
        if (pairingResult != null) {
            if (pairingResult.isFailed()) {
                view.checkPairingState();
                dismissProgressAndClose();
            } else if (pairingResult.isTimedOut()) {
                view.checkPairingState();
                showFailureDialog();
            } else if (!pairingResult.isPaired()) {
                if (pairingResult.isSuccess()) {
                    view.checkPairingState();
                    progressHelper.startMillisTimer();
                } else if (!pairingResult.isReady()) {
                    view.checkPairingState();
                    showPressPlusDialog();
                }
            }
        }
    }

    /**
     * Only a non-null error triggers the state check and the error screen.
     */
    void onPairingError(Throwable throwable) {
        if (throwable != null) {
            view.checkPairingState();
            dismissProgressAndClose();
        }
    }

    /**
     * Used for failures: the progress dialog is closed before the view shows its error.
     */
    private void dismissProgressAndClose() {
        progressHelper.dismissDialog();
        view.showError();
    }

    private void showRestartDialog() {
        progressHelper.dismissDialog();
        new DialogPictureView.PictureDialogBuilder<PairingView>()
                .withTag("WLANBoxInstallation/Pairing/PairingFailedRestart")
                .withOkAction("RestartInstallation")
                .withImageResource(R.drawable.ic_dialog_support_icon)
                .withDialogTag(3)
                .withTitle(resources.getString(R.string.restart_dialog_title))
                .withDescription(resources.getString(R.string.restart_dialog_message))
                .withOkButtonText(resources.getString(R.string.restart_dialog_set_button_text))
                .withCancelButtonVisibility(View.GONE)
                .withTarget(view)
                .build()
                .show(fragmentManager, "tag_dialog");
    }

    private void showPressPlusDialog() {
        progressHelper.dismissDialog();
        new DialogPictureView.PictureDialogBuilder<PairingView>()
                .withTag("WLANBoxInstallation/Pairing/PairingFailedPressPlus")
                .withOkAction("OK")
                .withImageResource(R.drawable.ic_dialog_support_icon)
                .withDialogTag(4)
                .withTitle(resources.getString(R.string.restart_dialog_title))
                .withDescription(resources.getString(R.string.press_plus_dialog_message))
                .withOkButtonText(resources.getString(R.string.dialog_set_support_text))
                .withCancelButtonVisibility(View.GONE)
                .withTarget(view)
                .build()
                .show(fragmentManager, "tag_dialog");
    }

    /**
     * Example with retryLimit 2: the first timeout shows the Ethernet or WLAN failure dialog, the
     * second shows the restart dialog and sets the count back to zero, and a third starts over
     * with the failure dialog.
     */
    private void showFailureDialog() {
        progressHelper.dismissDialog();

        failureCount++;
        if (failureCount == retryLimit) {
            showRestartDialog();
            failureCount = 0;
        } else {
            new DialogPictureView.PictureDialogBuilder<PairingView>()
                    .withTag(ethernet ? "WLANBoxInstallation/Pairing/PairingFailedEthernet" : "WLANBoxInstallation/Pairing/PairingFailedWLAN")
                    .withOkAction("OK")
                    .withImageResource(R.drawable.ic_dialog_support_icon)
                    .withDialogTag(6)
                    .withTitle(resources.getString(R.string.restart_dialog_title))
                    .withDescription(resources.getString(ethernet ? R.string.failure_dialog_message_string_ethernet : R.string.failure_dialog_message_not_string_ethernet))
                    .withOkButtonText(resources.getString(R.string.dialog_set_support_text))
                    .withCancelButtonVisibility(View.GONE)
                    .withTarget(view)
                    .build()
                    .show(fragmentManager, "tag_dialog");
        }
    }

    private void showSuccessDialog() {
        progressHelper.dismissDialog();
        new DialogPictureView.PictureDialogBuilder<PairingView>()
                .withTag("WLANBoxInstallation/Pairing/PairingSuccessful")
                .withOkAction("Next")
                .withImageResource(R.drawable.ic_success_dialog_image)
                .withDialogTag(2)
                .withDescription(resources.getString(R.string.success_dialog_message))
                .withOkButtonText(resources.getString(R.string.success_dialog_set_button_text))
                .withCancelButtonVisibility(View.GONE)
                .withTarget(view)
                .build()
                .show(fragmentManager, "tag_dialog");
    }

    private void showInProgressDialog() {
        progressHelper.show(resources.getString(R.string.in_progress_dialog_progress), "WLANBoxInstallation/Pairing/PairingInProgress");
    }

    /**
     * Lets the view close the progress dialog without showing anything else.
     */
    void dismissProgress() {
        progressHelper.dismissDialog();

    }

    /**
     * Progress updates from the dialog are not used.
     */
    @Override
    public void onProgress(int i, int max, boolean condition) {
        // ignored
    }

    /**
     * Called by the progress helper; whatever param it passes, the success dialog is shown.
     */
    @Override
    public void onFinished(int param) {
        showSuccessDialog();
    }
}
