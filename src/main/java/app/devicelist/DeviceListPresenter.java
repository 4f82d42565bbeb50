/*
 * Puts the device list on screen. showDevices wraps the loaded items in a new DeviceListView and
 * adds it through the FragmentAdder kept by the Holder base class.
 */
package app.devicelist;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView;

import app.symevan.internal.Holder;
import app.devicedetails.TopologyNodeItem;
import app.navigation2.FragmentAdder;

import java.util.List;

public class DeviceListPresenter extends Holder<FragmentAdder> {

  public DeviceListPresenter(FragmentAdder holder) {
    super(holder);
  }

  public void showDevices(FragmentManager parent, List<TopologyNodeItem> result) {
    DeviceListView deviceListView = DeviceListView.newInstance(result);
    // The list targets R.id.loading_container, the same slot DeviceListErrorPresenter uses for the
    // error screens.
    getValue().addFragment(deviceListView, parent, R.id.loading_container, null, false);
  }
}
