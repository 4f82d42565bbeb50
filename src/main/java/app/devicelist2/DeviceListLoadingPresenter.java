/*
 * Creates a FullDeviceListView from the given DeviceListData and adds it to the loading container
 * through the FragmentAdder held by Holder.
 */
package app.devicelist2;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;

import app.symevan.internal.Holder;
import app.navigation2.FragmentAdder;

public class DeviceListLoadingPresenter extends Holder<FragmentAdder> {
  public DeviceListLoadingPresenter(FragmentAdder adder) {
    super(adder);
  }

  /**
   * The cardType parameter is the FragmentManager that hosts the new fragment.
   */
  public void showLoading(FragmentManager cardType, DeviceListData viewModel) {
    FullDeviceListView screen = FullDeviceListView.newInstance(viewModel);
    getValue().addFragment(screen, cardType, R.id.loading_container, null, false);
  }
}
