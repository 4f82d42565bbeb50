/*
 * Shows a loading indicator while booster info is fetched, then opens a child dialog picked from
 * the result's status or from the error. onCreate subscribes showStatus and showError to the
 * presenter, and refresh starts each load. The methods that open another screen set reloadPending,
 * which onResume reads to skip one reload on return and then clears.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;

import app.symevan.internal.ActionButtonConfig;
import app.booster.main.BoosterMainRouter;
import app.booster.main.BoosterMainViewModel;
import app.booster.model.BoosterInfo;
import app.booster.wizard.BoosterWizardRouter;

import java.net.UnknownHostException;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

public class BoosterLoadingView extends BaseViewWithError {

  @Inject public BoosterWizardRouter navigator;
  @Inject public BoosterMainViewModel boosterPresenter;
  @Inject public BoosterMainRouter dialogs;
  public GifImageView progressBar;
  /**
   * True from opening another screen here until the next onResume.
   */
  public boolean reloadPending = false;

  @Override
  public ActionButtonConfig buildModel() {
    ActionButtonConfig.ActionButtonConfigBuilder builder =
        new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.InternetBoosterTitle));
    builder.cancelListener(view -> closeScreen());
    return builder.build();
  }

  @Override
  public String getScreenName() {
    return null;
  }

  /**
   * Null info is ignored and the indicator keeps showing. A provisioned booster goes to setup
   * whatever its status.
   */
  public final void showStatus(BoosterInfo info) {
    if (info != null) {
      progressBar.setVisibility(View.INVISIBLE);

      if (info.isProvisioned()) {
        dialogs.showSetup(getChildFragmentManager());
      } else if (info.getStatus() == NHBoosterStatus.NHBoosterStatusNoCellularSignal ||
          info.getStatus() == NHBoosterStatus.NHBoosterStatusWeakConnection ||
          info.getStatus() == NHBoosterStatus.NHBoosterStatusGoodConnection ||
          info.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
        // Only these four connection states get the info dialog; every other status gets the
        // generic status dialog.
        dialogs.showBoosterInfo(getChildFragmentManager(), info);
      } else {
        dialogs.showBoosterStatus(getChildFragmentManager(), info.getStatus());
      }
    }
  }

  public void onRetry() {
    refresh();
  }

  /**
   * Clears the previous result dialog and shows the indicator before loading; the answer comes
   * back through showStatus or showError.
   */
  public final void refresh() {
    dialogs.removeLoadingView(getChildFragmentManager());
    updateViews();
    progressBar.setVisibility(View.VISIBLE);
    boosterPresenter.loadBoosterInfo();
  }

  /**
   * Clears reloadPending so the next onResume is not skipped.
   */
  public void reload() {
    reloadPending = false;
    refresh();
  }

  public void showInstructions() {
    reloadPending = false;
    navigator.showPreparation(getFragmentManager());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    boosterPresenter.observeInfo(this, this::showStatus);
    boosterPresenter.observeErrors(this, this::showError);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_loading, container, false);
  }

  /**
   * Presenter state survives configuration changes. It is cleared only when the activity exists
   * and is not being recreated. A pending connectivity check calls this fragment back, so it is
   * released on every destroy.
   */
  @Override public void onDestroy() {
    boosterPresenter.releaseConnectivityCheck();
    if (getActivity() != null && !getActivity().isChangingConfigurations()) {
      boosterPresenter.release();
    }
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Skip one automatic refresh when coming back from a screen opened from here
    if (!reloadPending) {
      refresh();
    }
    reloadPending = false;
  }

  public final void showRemoteAccessWarning() {
    // The "REMOTE" tag check stops a second warning from stacking on one already shown with that
    // tag.
    if (this.getFragmentManager().findFragmentByTag("REMOTE") == null) {
      DialogView dialog = new DialogView.DialogViewBuilder<>().withDialogTag(123)
          .withTitle(getString(R.string.NotOnWLAN))
          .withDescription(getString(R.string.remoteAccessIBWarningText))
          .withOkButtonText(getString(R.string.OK))
          .withOkAction("OK")
          .withTarget(this)
          .withTitleImageResource(R.drawable.ic_info_note)
          .withTag("InternetBoosterInstallation/RemoteWarning")
          .build();
      dialog.show(this.getFragmentManager(), "REMOTE");
    }
  }

  public void openLedBehaviour() {
    recordEvent("LedBehaviour");
    // Set before leaving, as in the three open methods below, so returning here does not reload.
    reloadPending = true;
    navigator.openLedBehaviourActivity(getActivity());
  }

  public void openBoosterSetup() {
    reloadPending = true;
    navigator.showLinkConnectionTips(getFragmentManager());
  }

  public void openRemoteAccess() {
    reloadPending = true;
    navigator.showMobileConnectionTips(getFragmentManager());
  }

  public void openReceptionCheck() {
    reloadPending = true;
    navigator.showOfflineTipsFor(getFragmentManager(), this);
  }

  /**
   * Success path of onInstallRequested: removes the current child dialog, then opens the tagged
   * preparation screen in the parent fragment manager.
   */
  public final void onSetupDone() {
    dialogs.removeLoadingView(getChildFragmentManager());
    navigator.showPreparationTagged(getFragmentManager());
  }

  public void onInstallRequested() {
    // The connectivity check gets both outcomes: onSetupDone continues the install,
    // showRemoteAccessWarning shows the not-on-WLAN dialog.
    boosterPresenter.checkConnectivity(this::onSetupDone, this::showRemoteAccessWarning);
  }

  /**
   * Null is ignored. A failed host lookup opens the existing-booster dialog; any other throwable
   * is shown as NHBoosterStatusError.
   */
  public final void showError(Throwable throwable) {
    if (throwable != null) {
      progressBar.setVisibility(View.INVISIBLE);
      if (throwable instanceof UnknownHostException) {
        dialogs.showExistingBooster(getChildFragmentManager());
      } else {
        dialogs.showBoosterStatus(getChildFragmentManager(), NHBoosterStatus.NHBoosterStatusError);
      }
    }
  }

  @Override
  public boolean handleBackPress() {
    closeScreen();
    return true;
  }
}
