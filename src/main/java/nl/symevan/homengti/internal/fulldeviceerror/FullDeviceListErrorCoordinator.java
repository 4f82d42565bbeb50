/*
 * Places one of two full-device-list error screens, no internet or no local network, into the
 * loading_container slot through the DetailsRender given to the constructor. Each call builds a
 * new fragment instance and passes null and false for the last two addFragment arguments.
 */
package nl.symevan.homengti.internal.fulldeviceerror;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.render.DetailsRender;

public class FullDeviceListErrorCoordinator extends Coordinator<DetailsRender> {

  public FullDeviceListErrorCoordinator(DetailsRender render) {
    super(render);
  }

  public void showNoInternetView(FragmentManager fragmentManager) {
    FullDeviceListErrorNoInternetView fragment = new FullDeviceListErrorNoInternetView();
    // Uses the same container as showNoLocalNetworkView, so both error screens target one slot.
    render().addFragment(fragment, fragmentManager, R.id.loading_container, null, false);
  }

  public void showNoLocalNetworkView(FragmentManager fragmentManager) {
    FullDeviceListErrorNoLocalNetworkView fragment = new FullDeviceListErrorNoLocalNetworkView();
    render().addFragment(fragment, fragmentManager, R.id.loading_container, null, false);
  }
}
