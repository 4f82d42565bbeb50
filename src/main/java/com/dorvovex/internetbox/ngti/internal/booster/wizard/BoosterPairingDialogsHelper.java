/*
 * Builds and shows the progress dialog and the picture dialogs for the booster pairing step. The
 * cable-or-WLAN flag given at construction picks each dialog's tag string and texts. Every dialog
 * uses the same fragment tag as the progress dialog. Each result method first dismisses the
 * progress dialog through the shared DialogProgressHelper, so the result replaces it. Failures are
 * counted across calls, and the OK actions of the result dialogs go to the view passed in as
 * target.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressHelper;

public class BoosterPairingDialogsHelper {
    /**
     * Fragment tag shared by the progress dialog and every picture dialog shown here.
     */
    private static final String TAG_PROGRESS_DIALOG = "tag_dialog";//NON-NLS
    private final BaseViewWithError view;
    private final FragmentManager fragmentManager;
    private final DialogProgressHelper progressHelper;
    private final Resources resources;
    private final boolean isCableConnection;
    private final int mode = 2;
    /**
     * Read only when the constructor builds the DialogProgressHelper, so assigning it later does
     * not change the progress dialog already configured.
     */
    public int progressSize = 80;
    /**
     * Failures since the last restart dialog: onPairingFailed moves it 0 to 1, then 1 to 2, and
     * then resets it to 0.
     */
    private int failureCount = 0;
    /**
     * Passed to DialogProgressHelper together with progressSize; as with that field, only the
     * value present at construction is used.
     */
    private int progressTimeout = 120;

    /**
     * The fragment manager and resources are captured from the view once, so every later dialog
     * uses these same instances. The listener is handed straight to the DialogProgressHelper.
     */
    BoosterPairingDialogsHelper(BaseViewWithError view,
                                boolean isCableConnection,
                                DialogProgressHelper.DialogProgressHelperListener listener) {
        this.view = view;
        this.fragmentManager = view.getFragmentManager();
        this.resources = view.getResources();
        this.isCableConnection = isCableConnection;
        this.progressHelper = new DialogProgressHelper(listener,
                fragmentManager,
                progressTimeout,
                progressSize,
                TAG_PROGRESS_DIALOG,
                1);
    }

    /**
     * Reached on every second failure. Its OK action is RestartInstallation and it has no cancel
     * button. It uses dialog tag 3, unlike the 6 and 2 of the other dialogs here. It dismisses the
     * progress dialog itself, so it does not rely on the caller having done so.
     */
    private void showRestartDialog() {
        progressHelper.dismissDialog();
        new DialogPictureView.PictureDialogBuilder<>()
                .withTag(isCableConnection ?
                        "InternetBoosterStatus/CableConnection/PairingFailedRestart" :
                        "InternetBoosterStatus/PairingWLAN/PairingFailedRestart")
                .withOkAction("RestartInstallation")
                .withImageResource(R.drawable.image_dialog_sculpture)
                .withDialogTag(3)
                .withTitle(resources.getString(R.string.labic_DefaultErrorTitle))
                .withDescription(resources.getString(R.string.labic_DefaultErrorMessage))
                .withOkButtonText(resources.getString(R.string.labic_BoosterFailedRestart))
                .withCancelButtonVisibility(View.GONE)
                .withTarget(view)
                .build()
                .show(fragmentManager, TAG_PROGRESS_DIALOG);
    }

    /**
     * Trace: with failureCount 0, a call raises it to 1 and shows the Ethernet or WLAN failure
     * dialog. A second call raises it to 2 and shows the restart dialog instead, returning the
     * count to 0. A third call shows the plain failure dialog again.
     */
    public void onPairingFailed() {
        progressHelper.dismissDialog();
        failureCount++;
        // every second failure suggests restarting the installation
        if (failureCount == 2) {
            showRestartDialog();
            // Reset only after showing, so the next failure starts a new cycle of two.
            failureCount = 0;
        } else {
            new DialogPictureView.PictureDialogBuilder<>()
                    .withTag(isCableConnection ?
                            "InternetBoosterStatus/CableConnection/PairingFailedEthernet" :
                            "InternetBoosterStatus/PairingWLAN/PairingFailedWLAN")
                    .withOkAction("OK")
                    .withImageResource(R.drawable.image_dialog_sculpture)
                    .withDialogTag(6)
                    .withTitle(resources.getString(R.string.labic_DefaultErrorTitle))
                    .withDescription(resources.getString(isCableConnection ?
                            R.string.labic_BoosterFailedEthernet
                            : R.string.labic_BoosterFailedWLAN))
                    .withOkButtonText(resources.getString(R.string.labic_DefaultError_OK))
                    .withCancelButtonVisibility(View.GONE)
                    .withTarget(view)
                    .build()
                    .show(fragmentManager, TAG_PROGRESS_DIALOG);
        }
    }

    /**
     * Unlike the failure dialogs, no title is set. The OK action is Next and the image is the
     * paired picture.
     */
    public void showSuccessDialog() {
        progressHelper.dismissDialog();
        new DialogPictureView.PictureDialogBuilder<>()
                .withTag(isCableConnection ?
                        "InternetBoosterStatus/CableConnection/PairingSuccessful" :
                        "InternetBoosterStatus/PairingWLAN/PairingSuccessful")
                .withOkAction("Next")
                .withImageResource(R.drawable.image_dialog_boosterpaired)
                .withDialogTag(2)
                .withDescription(resources.getString(R.string.labic_BoosterOnlyPairingbackSuccessMessage))
                .withOkButtonText(resources.getString(R.string.labic_Booster_Continue))
                .withCancelButtonVisibility(View.GONE)
                .withTarget(view)
                .build()
                .show(fragmentManager, TAG_PROGRESS_DIALOG);
    }

    /**
     * The second argument follows the same cable-or-WLAN tag pattern as the result dialogs.
     */
    public void showProgress() {
        progressHelper.show(resources.getString(R.string.labic_BoosterPairing),
                isCableConnection ?
                        "InternetBoosterStatus/CableConnection/PairingInProgress" :
                        "InternetBoosterStatus/PairingWLAN/PairingInProgress");
    }

    /**
     * Closes only the progress dialog; no result dialog follows.
     */
    void dismissProgress() {
        progressHelper.dismissDialog();
    }

    /**
     * Delegates to the helper's startMillisTimer and does not dismiss anything here.
     */
    void stopProgress() {
        progressHelper.startMillisTimer();
    }
}
