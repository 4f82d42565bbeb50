/*
 * Replaces the device list area with an error screen: showNoInternet and showNoLocalNetwork each
 * create a fresh error fragment and add it through the DetailsRender into R.id.loading_container,
 * the same container DeviceListCoordinator uses for the list itself.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class DeviceListErrorCoordinator extends Coordinator<DetailsRender> {

    public DeviceListErrorCoordinator(DetailsRender render) {
        super(render);
    }



    public void showNoInternet(FragmentManager fragmentManager) {
        // No state is kept between calls; each call builds a new fragment with its no-argument
        // constructor.
        DeviceListErrorNoInternetView noInternetView = new DeviceListErrorNoInternetView();
        getRender().addFragment(noInternetView, fragmentManager, R.id.loading_container, null, false);
    }

    public void showNoLocalNetwork(FragmentManager fragmentManager) {
        DeviceListErrorNoLocalNetworkView noLocalNetworkView = new DeviceListErrorNoLocalNetworkView();
        getRender().addFragment(noLocalNetworkView, fragmentManager, R.id.loading_container, null, false);
    }
}
