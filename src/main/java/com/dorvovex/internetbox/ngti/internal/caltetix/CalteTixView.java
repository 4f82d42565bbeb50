/*
 * Connection type screen: the user picks WLAN or cable, and the view model checks the choice. This
 * fragment shows a loading dialog while the check runs, then hands the outcome to the presenter,
 * which shows either a list of issues or a dialog. Integer codes tie the parts together: loading
 * dialog tag 1 and error code 2 come back through onCleared as cancel and retry. Code 3, the
 * default request code, comes back through onRemoved and shows the presenter again via onShow.
 */
package com.dorvovex.internetbox.ngti.internal.caltetix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.symevan.internal.ActionButtonConfig;
import app.symevan.internal.NavigationState;
import app.caltetix.inject.CalteTixPresenter;
import app.caltetix.inject.CalteTixViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;

import javax.inject.Inject;

public class CalteTixView extends BaseViewWithError {
  
  @Inject public CalteTixViewModel connectionTypeFlow;
  @Inject public CalteTixPresenter installationFlow;
  public TextView calteTixLink;
  
  @Override
  public String getScreenName() {
    return "WLANBoxInstallation/ConnectionType";
  }

  @Override
  public ActionButtonConfig buildModel() {
    ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.wlanConnectionTypeVCTitle));
    builder.subtitle(getString(R.string.Cancel));
    // Dismissing asks for confirmation first instead of leaving the installation at once.
    builder.dismissListener(view -> showConfirmationDialog("WLANBoxInstallation/CancelInstallationConfirmation"));
    builder.contentDescription("Cancel");
    builder.cancelListener(view -> installationFlow.onHide(getFragmentManager()));
    builder.cancelText(getString(R.string.wlanConnectionTypeBtnWLAN));
    builder.action2Listener(view -> connectionTypeFlow.applyFilter(NavigationState.ConnectionType.WLAN_CONNECTION));
    builder.hint("Wlan");
    builder.action2Text(getString(R.string.wlanConnectionTypeBtnEthernet));
    builder.okListener(view -> connectionTypeFlow.applyFilter(NavigationState.ConnectionType.CABLE_CONNECTION));
    builder.okText("Ethernet");
    return builder.build();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_adding_method, container, false);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // An error shows the WLAN error with code 2, which onCleared answers by loading again; loading
    // changes drive showLoading.
    connectionTypeFlow.observeResults(this, this::onWlanCheckResult, error -> showWlanError(2));
    connectionTypeFlow.observeLoading(this, this::showLoading);
  }

  @Override
  public void onDestroy() {
    // Loading is cancelled only when the activity is not changing configuration, so a check in
    // progress keeps running across rotation. With no activity attached, nothing is cancelled.
    if (getActivity() != null && !getActivity().isChangingConfigurations()) {
      connectionTypeFlow.cancelLoading();
    }
    super.onDestroy();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    calteTixLink.setOnClickListener(view1 -> {
              recordEvent("ConnectionTypeInfo");
              installationFlow.startFlow(getActivity());
            }
    );
  }

  @Override
  public void onRemoved(int requestStatus) {
      // Only code 3 matches; any other code is ignored.
      if (requestStatus == 3) {
        installationFlow.onShow(getFragmentManager());
      }
  }

  @Override
  public int getDefaultRequestCode() {
    return 3;
  }

  public final void onWlanCheckResult(Boolean success) {
    // A false result leaves the loading dialog and the screen as they are.
    if (success) {
      dismissLoading();
      if (connectionTypeFlow.hasIssues()) {
        installationFlow.showIssues(getFragmentManager(), connectionTypeFlow.getIssues());
      } else {
        installationFlow.showDialog(getFragmentManager());
      }
    }
  }
  
  public final void showLoading(boolean loading) {
    if (loading) {
      DialogLoadingView.LoadingDialogBuilder builder = new DialogLoadingView.LoadingDialogBuilder<>();
      // Shown under "LOADING_TAG", the tag dismissLoading looks for; tag 1 is the code onCleared
      // treats as cancellation.
      builder.setTag(1)
          .setDescription(getContext().getString(R.string.txtActivityCheckConfiguration))
          .setOkButtonVisibility(0)
          .setOkButtonText(getString(R.string.Cancel))
          .setOkAction("Cancel").targetFragment(this)
          .setStateKey("Installation/IssueResolution/CheckConfiguration").build().show(getFragmentManager(), "LOADING_TAG");
    } else {
      dismissLoading();
    }
  }
  
  @Override
  public void onCleared(int requestStatus) {
    // 1 stops the running check; 2 starts it again.
    if (requestStatus == 1) {
      connectionTypeFlow.cancelLoading();
    } else if (requestStatus == 2) {
      connectionTypeFlow.load();
    }
  }
  
  public final void dismissLoading() {
    // With no fragment under the tag, for instance when the dialog was never shown or is already
    // closed, this does nothing. That lets both the result path and the loading path call it.
    Fragment loadingDialog = getFragmentManager().findFragmentByTag("LOADING_TAG");
    if (loadingDialog != null) {
      ((DialogFragment) loadingDialog).dismiss();
    }
  }
}
