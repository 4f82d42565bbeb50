package nl.symevan.homengti.internal.fulldeviceerror;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.StringRes;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.error.ErrorNoInternetView;
import nl.symevan.homengti.internal.dalrorex.DalroRexView;

public class FullDeviceListErrorNoInternetView extends ErrorNoInternetView {

  @StringRes @Override
  protected int getTitleRes() {
    return R.string.full_device_list_title;
  }

  /**
   * Requires the parent fragment to be a DalroRexView: any other parent makes the cast
   * throw ClassCastException, and no parent gives a NullPointerException.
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
   * Despite the method name, this only calls closeScreen.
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
    return "DeviceListErrorNoInternet";
  }
}
