/*
 * Shows the device list: showDeviceList wraps the given TopologyNodeItem list in a new
 * DeviceListView and asks the DetailsRender to add it into R.id.loading_container.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import app.devicedetails.TopologyNodeItem;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import java.util.List;

public class DeviceListCoordinator extends Coordinator<DetailsRender> {
    public DeviceListCoordinator(DetailsRender render) {
        super(render);
    }

    public void showDeviceList(FragmentManager fragmentManager, final List<TopologyNodeItem> topologyNodeViewItems) {
        DeviceListView deviceListView = DeviceListView.newInstance(topologyNodeViewItems);
        // The null and false arguments go to DetailsRender.addFragment unchanged;
        // DeviceListErrorCoordinator uses the same call shape for the same container.
        getRender().addFragment(deviceListView, fragmentManager, R.id.loading_container, null, false);
    }
}
