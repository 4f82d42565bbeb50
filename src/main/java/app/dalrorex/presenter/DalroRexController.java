/*
 * Routes fragment-level screen events to four collaborators, acting on whichever FragmentManager
 * the caller passes in. The held SimpleFragmentAdder places a DalroRexView into the R.id.parent
 * container. The DeviceErrorPresenter receives onStop and onDetach, the DeviceListLoadingPresenter
 * receives showLoading, and the DeviceDetailsNavigator receives showDetailsList. Beyond the
 * injected references it keeps no state of its own.
 */
package app.dalrorex.presenter;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView;

import app.symevan.internal.Holder;
import app.details.ui.DeviceDetailsNavigator;
import app.details.ui.DeviceSelection;
import app.devicelist.error2.DeviceErrorPresenter;
import app.devicelist2.DeviceListData;
import app.devicelist2.DeviceListLoadingPresenter;
import app.navigation2.SimpleFragmentAdder;

public class DalroRexController extends Holder<SimpleFragmentAdder> {
  public final DeviceListLoadingPresenter deviceListController;
  public final DeviceErrorPresenter deviceListCallbacks;
  public final DeviceDetailsNavigator loadingView;

  public DalroRexController(SimpleFragmentAdder value,
                                     DeviceListLoadingPresenter deviceListController,
                                     DeviceErrorPresenter deviceListCallbacks,
                                     DeviceDetailsNavigator loadingView) {
    super(value);
    this.deviceListController = deviceListController;
    this.deviceListCallbacks = deviceListCallbacks;
    this.loadingView = loadingView;
  }

  public void onStart(androidx.fragment.app.FragmentManager fragment) {
    // Runs queued fragment transactions immediately, so fragments added earlier are in place
    // before any later step uses this manager.
    fragment.executePendingTransactions();
  }

  public void onStop(androidx.fragment.app.FragmentManager fragment) {
    deviceListCallbacks.showNoInternet(fragment);
  }

  public void onDetach(androidx.fragment.app.FragmentManager fragment) {
    deviceListCallbacks.showNoLocalNetwork(fragment);
  }

  public void showLoadingView(androidx.fragment.app.FragmentManager parent) {
    // This local shadows the loadingView field; within this class that field, a
    // DeviceDetailsNavigator, is used only by showDetailsList.
    final DalroRexView loadingView = new DalroRexView();

    // A new DalroRexView is built on each call and handed to the held adder, together with the
    // R.id.parent container and the device_list_tag tag.
    getValue().addFragmentIfAbsent(loadingView, parent, R.id.parent, "device_list_tag");
  }

  public void showLoading(androidx.fragment.app.FragmentManager parent,
                          DeviceListData deviceListState) {
    deviceListController.showLoading(parent, deviceListState);
  }

  public void showDetailsList(androidx.fragment.app.FragmentManager fragment,
                       DeviceSelection selection) {
    loadingView.showDetailsList(fragment, selection);
  }
}
