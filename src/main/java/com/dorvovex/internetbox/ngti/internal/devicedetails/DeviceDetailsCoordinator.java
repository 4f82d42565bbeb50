/*
 * Opens device details by building a DeviceDetailsView for the chosen topology item and giving it
 * to the shared renderer, which adds it to the details holder container of the given fragment
 * manager only if it is absent.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import app.devicedetails.TopologyNodeItem;

public class DeviceDetailsCoordinator extends MainCoordinator {

    public DeviceDetailsCoordinator(PopRender render){
        super(render);
    }

    public void showDetails(FragmentManager parentFragmentManager, TopologyNodeItem item) {
        DeviceDetailsView view = DeviceDetailsView.newInstance(item);
        getRender().addFragmentIfAbsent(view, parentFragmentManager, R.id.device_details_holder_container, null);
    }
}
