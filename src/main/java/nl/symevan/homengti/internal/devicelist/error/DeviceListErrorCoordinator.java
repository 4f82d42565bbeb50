/*
 * Adds one of two error fragments, for a missing internet connection or a missing local network,
 * into the loading_container of the given FragmentManager, through the DetailsRender held by the
 * Coordinator base.
 */
package nl.symevan.homengti.internal.devicelist.error;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.render.DetailsRender;

public class DeviceListErrorCoordinator extends Coordinator<DetailsRender> {

    public DeviceListErrorCoordinator(DetailsRender render) {
        super(render);
    }

    public void showNoInternetError(FragmentManager fragmentManager) {
        final DeviceListErrorNoInternetView view = new DeviceListErrorNoInternetView();
        // Each call builds a new fragment instance; both methods pass the same container id and
        // the same null and false trailing arguments to addFragment.
        getRender().addFragment(view, fragmentManager, nl.symevan.homengti.R.id.loading_container, null, false);
    }

    public void showNoLocalNetworkError(FragmentManager fragmentManager) {
        final DeviceListErrorNoLocalNetworkView view = new DeviceListErrorNoLocalNetworkView();
        getRender().addFragment(view, fragmentManager, nl.symevan.homengti.R.id.loading_container, null, false);
    }
}
