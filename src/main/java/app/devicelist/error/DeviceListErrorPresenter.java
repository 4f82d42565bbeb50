/*
 * Shows one of two device-list error screens. Each method creates a new error fragment and adds it
 * through the FragmentAdder held by the Holder base. Both use R.id.loading_container, the slot
 * DeviceListPresenter.showDevices fills with the list.
 */
package app.devicelist.error;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;

import app.symevan.internal.Holder;
import app.navigation2.FragmentAdder;

public class DeviceListErrorPresenter extends Holder<FragmentAdder> {

  public DeviceListErrorPresenter(FragmentAdder holder) {
    super(holder);
  }

  public void showNoInternet(FragmentManager parent) {
    // A new fragment is built on every call, so repeated calls each hand a fresh view to
    // addFragment.
    DeviceListErrorNoInternetView view = new DeviceListErrorNoInternetView();
    getValue().addFragment(view, parent, R.id.loading_container, null, false);
  }

  public void showNoLocalNetwork(FragmentManager parent) {
    DeviceListErrorNoLocalNetworkView view = new DeviceListErrorNoLocalNetworkView();
    // The same null and false arguments are passed here as for the no-internet screen.
    getValue().addFragment(view, parent, R.id.loading_container, null, false);
  }
}
