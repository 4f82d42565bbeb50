/*
 * Fills the error screen with the other-error title and description, and otherwise has the same
 * behavior as ErrorNoInternetView. The primary button, labelled "Retry", pops the back stack, and
 * the secondary one, labelled "OpenSystemSettings", opens the Wi-Fi settings.
 * isContentScrollable() and scheduleSeparatorUpdate() are left to a concrete subclass.
 */
package nl.symevan.homengti.internal.error;

import android.view.View;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.network.NetworkUtils;

public abstract class ErrorNoLocalNetworkView extends BaseErrorView {
  @Override
  protected int getButtonTextRes() {
    return R.string.error_conn_ok_button;
  }

  @Override
  protected int getTitleRes() {
    return R.string.error_other_title;
  }

  @Override
  protected int getDescriptionRes() {
    return R.string.error_other_desc;
  }

  @Override
  protected String getSecondaryButtonText() {
    return getString(R.string.error_conn_cancel_button);
  }

  private void navigateBack(View v) {
    // Goes back one step in the fragment back stack.
    getFragmentManager().popBackStack();
  }

  @Override
  protected View.OnClickListener updateSeparatorVisibility() {
    // Goes to the primary footer button through BaseErrorView.buildFooter.
    return v -> navigateBack(v);
  }

  private void openNetworkSettings(View v) {
    NetworkUtils.openWifiSettings(getActivity());
  }

  @Override
  protected View.OnClickListener getTertiaryButtonListener() {
    // Goes to the secondary footer button through BaseErrorView.buildFooter.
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
