/*
 * Builds a details view from the given topology item and hands it to the inherited navigation
 * helper, which places it in the parent container.
 */
package app.devicedetails;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView;

import app.symevan.internal.NavigationPresenter;
import app.navigation2.FragmentPopper;

/**
 * Opens the details screen for one device.
 */
public class DeviceDetailsRouter extends NavigationPresenter {
    public DeviceDetailsRouter(FragmentPopper fragmentPopper) {
        super(fragmentPopper);
    }

    public void showDeviceDetails(FragmentManager fragmentManager, TopologyNodeItem device) {
        // newInstance receives the whole item, so the view is tied to this one device from the
        // moment it is created.
        final DeviceDetailsView deviceDetailsView = DeviceDetailsView.newInstance(device);
        getValue().addFragmentIfAbsent(deviceDetailsView, fragmentManager, R.id.parent, null);
    }
}
