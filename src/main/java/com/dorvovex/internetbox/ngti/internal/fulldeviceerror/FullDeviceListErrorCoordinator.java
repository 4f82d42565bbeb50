/*
 * Shows one of two error screens for the device list. Each method creates a new error fragment and
 * passes it to the render's addFragment, targeting R.id.loading_container. The two methods differ
 * only in the fragment type, so each call adds a fresh instance and does not reuse an existing
 * one.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class FullDeviceListErrorCoordinator extends Coordinator<DetailsRender> {

    public FullDeviceListErrorCoordinator(DetailsRender render) {
        super(render);
    }

    public void showNoInternetView(FragmentManager fragmentManager) {
        FullDeviceListErrorNoInternetView fullDeviceListErrorNoInternetView =
            new FullDeviceListErrorNoInternetView();
        // The trailing null and false are the same in both methods.
        getRender().addFragment(fullDeviceListErrorNoInternetView, fragmentManager, R.id.loading_container, null, false);
    }

    public void showNoLocalNetworkView(FragmentManager fragmentManager) {
        FullDeviceListErrorNoLocalNetworkView fullDeviceListErrorNoLocalNetworkView =
            new FullDeviceListErrorNoLocalNetworkView();
        getRender().addFragment(fullDeviceListErrorNoLocalNetworkView, fragmentManager, R.id.loading_container, null, false);
    }
}
