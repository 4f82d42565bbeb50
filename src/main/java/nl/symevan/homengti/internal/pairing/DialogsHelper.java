/*
 * Turns pairing results into dialogs on the pairing view. handlePairingResult runs when the user
 * taps the primary button. If pairing is still under way, it shows the progress dialog and asks
 * the view to subscribe handlePairingResultHidingView and handleError to the presenter's LiveData.
 * Those callbacks then drop the subscription once a final state arrives and show the matching
 * dialog. Every dialog uses the same fragment tag, and its dialog tag is passed back to
 * PairingView.onPositiveClick, so these constants must stay distinct from the view's own codes 5
 * and 7.
 */
package nl.symevan.homengti.internal.pairing;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.dialog.DialogPictureView;
import nl.symevan.homengti.internal.dialog.DialogProgressHelper;

class DialogsHelper implements DialogProgressHelper.DialogProgressHelperListener {
    static final int PAIRING_SUCCESS = 2;
    static final int PAIRING_RESTART = 3;
    static final int PAIRING_FAILED_PLUS = 4;
    static final int PAIRING_FAILED = 6;
    private static final String DIALOG_FRAGMENT_TAG = "tag_dialog";
    private static final int NO_ANIMATION = 1;
    /**
     * Owns the progress dialog. Each outcome dialog dismisses it before it shows itself, and
     * onFinished is called back once its timer completes.
     */
    private final DialogProgressHelper progressHelper;
    private final FragmentManager fragmentManager;
    private final PairingView view;
    private final Resources resources;
    private final int maxRetries = 2;
    private final boolean ethernet;
    /**
     * Counts timeouts since the last restart dialog. It lives only as long as this helper.
     */
    private int failureCount = 0;
    private int progressWidth = 120;
    private int progressHeight = 80;

    DialogsHelper(PairingView view, boolean ethernet) {
        this.view = view;
        fragmentManager = view.getFragmentManager();
        resources = view.getResources();
        this.ethernet = ethernet;
        progressHelper =
                new DialogProgressHelper(this,
                        fragmentManager,
                        progressWidth,
                        progressHeight,
                        DIALOG_FRAGMENT_TAG,
                        NO_ANIMATION);
    }

    /**
     * Null results are ignored. The presenter publishes null right after each real value, so null
     * arrives often. The checks run from failure to timeout to node selected, and anything else
     * counts as still running: this shows progress and starts observing live results.
     */
    void handlePairingResult(PairingPresenter.PairingResult result) {
        if (result != null) {
            if (result.isFailed()) {
                showGenericError();
            } else if (result.isTimedOut()) {
                showFailedDialog();
            } else if (result.isNodeSelected()) {
                showSuccessDialog();
            } else {
                showProgressDialog();
                view.scheduleSeparatorUpdate();
            }
        }
    }

    /**
     * Live observer for the results. Failure and timeout stop observing and show their dialogs. A
     * result with a node selected has paired reset to false by markNodeSelected, so it takes the
     * inner branch. That stops observing and starts the progress timer, whose onFinished shows
     * success. A result that is only paired is waiting for the node lookup, and a result that is
     * ready keeps being observed. Everything else, including the empty state, stops observing and
     * prompts the user to press the plus button.
     */
    void handlePairingResultHidingView(PairingPresenter.PairingResult result) {
        if (result != null) {
            if (result.isFailed()) {
                view.updateSeparatorVisibility();
                showGenericError();
            } else if (result.isTimedOut()) {
                view.updateSeparatorVisibility();
                showFailedDialog();
            } else if (!result.isPaired()) {
                if (result.isNodeSelected()) {
                    view.updateSeparatorVisibility();
                    progressHelper.startMillisTimer();
                } else if (!result.isPairingReady()) {
                    view.updateSeparatorVisibility();
                    showPressPlusDialog();
                }
            }
        }
    }

    /**
     * Any error that is published ends observation and shows the generic error screen.
     */
    void handleError(Throwable throwable){
        if (throwable != null) {
            view.updateSeparatorVisibility();
            showGenericError();
        }
    }

    private void showGenericError() {
        progressHelper.dismiss();
        view.showErrorScreen();
    }

    /**
     * Shown after the second timeout in a row. Its dialog tag makes PairingView.onPositiveClick
     * navigate to loading rather than retry.
     */
    private void showRestartDialog() {
        progressHelper.dismiss();
        new DialogPictureView.Builder<>()
                .setTag("WLANBoxInstallation/Pairing/PairingFailedRestart")
                .setOkAction("RestartInstallation")
                .setImageResource(R.drawable.ic_cloud)
                .setDialogTag(PAIRING_RESTART)
                .setTitle(resources.getString(R.string.pairing_failed_title))
                .setDescription(resources.getString(R.string.pairing_failed_final_description))
                .setOkButtonText(resources.getString(R.string.pairing_restart_installation))
                .setCancelButtonVisibility(View.GONE)
                .setTarget(view)
                .build()
                .show(fragmentManager, DIALOG_FRAGMENT_TAG);
    }

    private void showPressPlusDialog() {
        progressHelper.dismiss();
        new DialogPictureView.Builder<>()
                .setTag("WLANBoxInstallation/Pairing/PairingFailedPressPlus")
                .setOkAction("OK")
                .setImageResource(R.drawable.ic_cloud)
                .setDialogTag(PAIRING_FAILED_PLUS)
                .setTitle(resources.getString(R.string.pairing_failed_title))
                .setDescription(resources.getString(R.string.pairing_failed_start_pairing_description))
                .setOkButtonText(resources.getString(R.string.ok))
                .setCancelButtonVisibility(View.GONE)
                .setTarget(view)
                .build()
                .show(fragmentManager, DIALOG_FRAGMENT_TAG);
    }

    /**
     * With maxRetries at 2, the first timeout shows the ethernet or WLAN failure dialog, whose OK
     * button restarts pairing. The second timeout shows the restart dialog instead and sets the
     * count back to 0, so a third timeout begins the cycle again.
     */
    private void showFailedDialog() {
        progressHelper.dismiss();
        failureCount++;

        if (failureCount == maxRetries){
            showRestartDialog();
            failureCount = 0;
        } else {
            new DialogPictureView.Builder<>()
                    .setTag(ethernet ? "WLANBoxInstallation/Pairing/PairingFailedEthernet" :
                            "WLANBoxInstallation/Pairing/PairingFailedWLAN")
                    .setOkAction("OK")
                    .setImageResource(R.drawable.ic_cloud)
                    .setDialogTag(PAIRING_FAILED)
                    .setTitle(resources.getString(R.string.pairing_failed_title))
                    .setDescription(ethernet ? resources.getString(R.string.pairing_failed_eth_description) :
                            resources.getString(R.string.pairing_failed_wlan_description))
                    .setOkButtonText(resources.getString(R.string.ok))
                    .setCancelButtonVisibility(View.GONE)
                    .setTarget(view)
                    .build()
                    .show(fragmentManager, DIALOG_FRAGMENT_TAG);
        }
    }

    private void showSuccessDialog() {
        progressHelper.dismiss();
        new DialogPictureView.Builder<>()
                .setTag("WLANBoxInstallation/Pairing/PairingSuccessful")
                .setOkAction("Next")
                .setImageResource(R.drawable.ic_success)
                .setDialogTag(PAIRING_SUCCESS)
                .setDescription(resources.getString(R.string.pairing_successful_description))
                .setOkButtonText(resources.getString(R.string.next))
                .setCancelButtonVisibility(View.GONE)
                .setTarget(view)
                .build()
                .show(fragmentManager, DIALOG_FRAGMENT_TAG);
    }

    /**
     * Only shows the progress dialog. It is dismissed later by one of the outcome dialogs or by
     * dismissDialogs.
     */
    private void showProgressDialog() {
        String description = resources.getString(R.string.pairing_progress);
        progressHelper.show(description, "WLANBoxInstallation/Pairing/PairingInProgress");
    }

    void dismissDialogs() {
        progressHelper.dismiss();
    }

    /**
     * Progress ticks are not used here; only the completion callback matters.
     */
    @Override
    public void onProgress(int progress, int animationDuration, boolean smoothProgress) {
    }

    /**
     * The channel argument is ignored. Finishing the progress timer is what moves the flow to the
     * success dialog.
     */
    @Override
    public void onFinished(int channel) {
        showSuccessDialog();
    }
}
