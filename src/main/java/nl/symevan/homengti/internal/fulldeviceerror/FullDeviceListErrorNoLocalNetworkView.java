package nl.symevan.homengti.internal.fulldeviceerror;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.StringRes;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.error.ErrorNoLocalNetworkView;
import nl.symevan.homengti.internal.dalrorex.DalroRexView;

public class FullDeviceListErrorNoLocalNetworkView extends ErrorNoLocalNetworkView {

  @StringRes @Override
  protected int getTitleRes() {
    return R.string.full_device_list_title;
  }

  /**
   * The parent must be a DalroRexView: another parent type throws ClassCastException on
   * the cast, and a missing parent throws NullPointerException on the call.
   */
  private void navigateBack(View v) {
    DalroRexView parent = (DalroRexView) getParentFragment();
    parent.updateSeparatorVisibility();
  }

  @Override
  protected OnClickListener updateSeparatorVisibility() {
    return this::navigateBack;
  }

  /**
   * Only closes the screen; nothing else runs on this click.
   */
  private void openNetworkSettings(View v) {
    closeScreen();
  }

  @Override
  protected OnClickListener scheduleSeparatorUpdate() {
    return this::openNetworkSettings;
  }

  @Override
  protected String getAnalyticsState() {
    return "DeviceListErrorNotConnectedToWLAN";
  }
}
