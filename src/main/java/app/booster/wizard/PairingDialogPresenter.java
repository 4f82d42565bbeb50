/*
 * Shows the dialogs around a booster pairing attempt for a host view: an indeterminate progress
 * dialog while pairing runs, then a success, failure or restart picture dialog. Every dialog uses
 * the fragment tag tag_dialog, and each result dialog first dismisses the progress dialog through
 * DialogProgressController. Failures are counted across calls; every second failure since the last
 * reset shows the restart dialog instead of the plain failure dialog. The cable flag chooses the
 * dialog tag strings and the failure description.
 */
package app.booster.wizard;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;

import dialog.progress.DialogProgressController;

public class PairingDialogPresenter {

  public final BaseViewWithError hostView;
  public final Resources resources;
  public final FragmentManager fragmentManager;
  public final boolean isCableConnection;
  public final DialogProgressController dialogHelper;
  /**
   * Number of failures after which the restart dialog replaces the plain failure dialog.
   */
  public final int maxAttempts = 2;
  /**
   * These offsets are only read when the constructor builds the controller, so changing them later
   * has no effect.
   */
  public int offsetBottom = 80;
  public int failureCount = 0;
  public int offsetTop = 120;


  /**
   * Takes the fragment manager and resources from the host view once and keeps them for every
   * later dialog.
   */
  public PairingDialogPresenter(final BaseViewWithError baseView, final boolean isCable, final DialogProgressController.ProgressListener progressListener) {
    hostView = baseView;
    fragmentManager = hostView.getFragmentManager();
    resources = hostView.getResources();
    isCableConnection = isCable;
    dialogHelper = new DialogProgressController(progressListener, fragmentManager, offsetTop, offsetBottom, "tag_dialog", 1);

  }

  public void startDialogs() {
    dialogHelper.startIndeterminate();
  }

  public void dismissDialog() {
    dialogHelper.dismissExisting();
  }

  /**
   * Dismisses the progress dialog, then shows a dialog with the RestartInstallation OK action, no
   * cancel button and the host view as target.
   */
  public final void showRestartDialog() {
    dialogHelper.dismissExisting();
    new DialogPictureView.PictureDialogBuilder<>().withTag(isCableConnection ? "InternetBoosterStatus/CableConnection/PairingFailedRestart" : "InternetBoosterStatus/PairingWLAN/PairingFailedRestart")
      .withOkAction("RestartInstallation")
      .withImageResource(R.drawable.ic_cloud)
      .withDialogTag(3)
      .withTitle(resources.getString(R.string.boosterPairingFailedTitle))
      .withDescription(resources.getString(R.string.boosterPairingFiledFinalDescription))
      .withOkButtonText(resources.getString(R.string.boosterPairingRestartBtnTitle))
      .withCancelButtonVisibility(View.GONE)
      .withTarget(hostView).build()
      .show(fragmentManager, "tag_dialog");


  }

  /**
   * Shows the message through the same controller that startDialogs used, with a tag string chosen
   * by the cable flag.
   */
  public void showPairingInProgress() {
    dialogHelper.show(resources.getString(R.string.boosterPairingIsInProgress),
      isCableConnection ? "InternetBoosterStatus/CableConnection/PairingInProgress" : "InternetBoosterStatus/PairingWLAN/PairingInProgress");
  }

  /**
   * Leaves failureCount untouched, so failures before a success still count towards the restart
   * dialog.
   */
  public void showPairingSuccess() {
    dialogHelper.dismissExisting();
    new DialogPictureView.PictureDialogBuilder<>().withTag(isCableConnection ? "InternetBoosterStatus/CableConnection/PairingSuccessful" : "InternetBoosterStatus/PairingWLAN/PairingSuccessful")
      .withOkAction("Next")
      .withImageResource(R.drawable.ic_success)
      .withDialogTag(2)
      .withDescription(resources.getString(R.string.boosterPairingSuccessfulDescription))
      .withOkButtonText(resources.getString(R.string.Next))
      .withCancelButtonVisibility(View.GONE)
      .withTarget(hostView).build()
      .show(fragmentManager, "tag_dialog");
  }

  /**
   * Example: the first failure raises failureCount from 0 to 1, which is below maxAttempts 2, so
   * the plain failure dialog appears. The second reaches 2, shows the restart dialog and resets
   * the count to 0, so the third shows the plain dialog again.
   */
  public void onPairingFailed() {
    dialogHelper.dismissExisting();
    failureCount++;
    if (failureCount == maxAttempts) {
      showRestartDialog();
      failureCount = 0;
    } else {
      new DialogPictureView.PictureDialogBuilder<>().withTag(isCableConnection ? "InternetBoosterStatus/CableConnection/PairingFailedEthernet" : "InternetBoosterStatus/PairingWLAN/PairingFailedWLAN")
        .withOkAction("OK")
        .withImageResource(R.drawable.ic_cloud)
        .withDialogTag(6)
        .withTitle(resources.getString(R.string.boosterPairingFailedTitle))
        .withDescription(resources.getString(isCableConnection ? R.string.boosterPairingFiledDescription_Ethernet : R.string.boosterPairingFiledDescription_WLAN))
        .withOkButtonText(resources.getString(R.string.OK))
        .withCancelButtonVisibility(View.GONE)
        .withTarget(hostView).build()
        .show(fragmentManager, "tag_dialog");
    }
  }
}
