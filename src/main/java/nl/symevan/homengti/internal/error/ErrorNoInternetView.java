/*
 * Fills the error screen with the no-internet title and description and two footer actions. The
 * primary button, labelled "Retry", pops the fragment back stack, and the secondary one, labelled
 * "OpenSystemSettings", opens the Wi-Fi settings. It stays abstract, so a subclass must still
 * provide isContentScrollable() and scheduleSeparatorUpdate().
 */
package nl.symevan.homengti.internal.error;

import android.view.View;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.network.NetworkUtils;

public abstract class ErrorNoInternetView extends BaseErrorView {

  @Override
  protected int getButtonTextRes() {
    return R.string.error_conn_ok_button;
  }

  @Override
  protected int getTitleRes() {
    return R.string.error_nointernet_title;
  }

  @Override
  protected int getDescriptionRes() {
    return R.string.error_nointernet_desc;
  }

  @Override
  protected String getSecondaryButtonText() {
    return getString(R.string.error_conn_cancel_button);
  }

  private void navigateBack(View v) {
    // Returns to the previous fragment instead of retrying a request itself.
    getFragmentManager().popBackStack();
  }

  @Override
  protected View.OnClickListener updateSeparatorVisibility() {
    // BaseErrorView uses this listener for the primary footer button.
    return v -> navigateBack(v);
  }

  private void openNetworkSettings(View v) {
    NetworkUtils.openWifiSettings(getActivity());
  }

  @Override
  protected View.OnClickListener getTertiaryButtonListener() {
    // BaseErrorView uses this listener for the secondary footer button.
    return v -> openNetworkSettings(v);
  }

  @Override
  protected String getSecondaryButtonTag() {
    return "Retry";
  }

  @Override
  protected String getTertiaryButtonTag() {
    return "OpenSystemSettings";
  }
}
