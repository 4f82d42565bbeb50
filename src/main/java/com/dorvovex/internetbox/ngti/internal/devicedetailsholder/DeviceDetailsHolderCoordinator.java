/*
 * Routes navigation from the device-details holder screen. showDeviceDetailsHolder builds a
 * DeviceDetailsHolderView for one TopologyNodeItem and hands it to the PopRender inherited from
 * MainCoordinator. The package-private methods let that view send the user on to the details,
 * unpair, placement and change-name screens by delegating to the four coordinators passed into the
 * constructor. Each forwarding method passes the caller's FragmentManager straight through, so
 * sub-screens land in whatever fragment host the holder view supplies, and goBack pops that same
 * manager.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsCoordinator;
import app.devicedetails.TopologyNodeItem;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class DeviceDetailsHolderCoordinator extends MainCoordinator {

    /**
     * The sub-coordinators are fixed at construction; the forwarding methods below use them
     * without null checks.
     */
    private final DeviceDetailsCoordinator detailsCoordinator;
    private final DeviceUnpairCoordinator unpairCoordinator;
    private final DevicePlacementCoordinator placementCoordinator;
    private final ChangeNameCoordinator changeNameCoordinator;

    public DeviceDetailsHolderCoordinator(PopRender render, DeviceDetailsCoordinator detailsCoordinator,
                                          DeviceUnpairCoordinator unpairCoordinator,
                                          DevicePlacementCoordinator placementCoordinator,
                                          ChangeNameCoordinator changeNameCoordinator) {
        super(render);
        this.detailsCoordinator = detailsCoordinator;
        this.unpairCoordinator = unpairCoordinator;
        this.placementCoordinator = placementCoordinator;
        this.changeNameCoordinator = changeNameCoordinator;
    }


    public void showDeviceDetailsHolder(FragmentManager fragmentManager, TopologyNodeItem topologyNodeViewItem) {
        DeviceDetailsHolderView  holderView = DeviceDetailsHolderView.newInstance(topologyNodeViewItem);
        // The holder goes into the R.id.parent container, and the null last argument is passed to
        // the render unchanged.
        getRender().addFragmentIfAbsent(holderView, fragmentManager, R.id.parent, null);
    }

    void goBack(FragmentManager fragmentManager) {
        // In the AndroidX FragmentManager, popBackStack is asynchronous: the pop is queued and
        // runs later on the main thread, not before this method returns.
        fragmentManager.popBackStack();
    }

    void showDeviceDetails(FragmentManager fragmentManager, TopologyNodeItem topologyNodeViewItem) {
        detailsCoordinator.showDetails(fragmentManager, topologyNodeViewItem);
    }

    void showUnpairDevice(FragmentManager fragmentManager, TopologyNodeItem topologyNodeViewItem) {
        unpairCoordinator.showUnpairView(fragmentManager, topologyNodeViewItem);
    }

    void showPlacement(FragmentManager fragmentManager) {
        placementCoordinator.showDevicePlacement(fragmentManager);
    }

    void showChangeName(FragmentManager fragmentManager, TopologyNodeItem topologyNodeViewItem) {
        // Unlike the other forwarders, this one adds a fixed path string, which the change-name
        // coordinator receives as its third argument.
        changeNameCoordinator.showChangeName(fragmentManager, topologyNodeViewItem, "WLANBoxDeviceList/DeviceInformation/ChangeName");
    }

}
