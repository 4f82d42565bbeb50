/*
 * Shows the device details screen: showDetails builds a DeviceDetailsView for the given node and
 * has the PopRender from MainCoordinator place it in the device details holder container.
 */
package nl.symevan.homengti.internal.devicedetails;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class DeviceDetailsCoordinator extends MainCoordinator {

  public DeviceDetailsCoordinator(PopRender popRender) {
    super(popRender);
  }

  public void showDetails(FragmentManager fragmentManager, TopologyNodeViewItem node) {
    DeviceDetailsView detailFragment = DeviceDetailsView.newInstance(node);
    getRender().showFragment(detailFragment, fragmentManager, nl.symevan.homengti.R.id.device_details_holder_container, null);
  }
}
