/*
 * Routes navigation for the device-details holder screen. showHolder places a new holder fragment
 * for one topology item into R.id.parent through the inherited render. The other methods pop or
 * fill the holder's stack by delegating to the four feature coordinators given at construction.
 * The holder view calls goBack on its child fragment manager before asking for details or unpair,
 * so the top child entry is popped before the next screen is shown.
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.changename.ChangeNameCoordinator;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementCoordinator;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class DeviceDetailsHolderCoordinator extends MainCoordinator {

    private final DeviceDetailsCoordinator detailsCoordinator;
    private final DeviceUnpairCoordinator unpairCoordinator;
    private final DevicePlacementCoordinator placementCoordinator;
    private final ChangeNameCoordinator changeNameCoordinator;

    public DeviceDetailsHolderCoordinator(PopRender render,
                                          DeviceDetailsCoordinator detailsCoordinator,
                                          DeviceUnpairCoordinator unpairCoordinator,
                                          DevicePlacementCoordinator placementCoordinator,
                                          ChangeNameCoordinator changeNameCoordinator) {
        super(render);
        this.detailsCoordinator = detailsCoordinator;
        this.unpairCoordinator = unpairCoordinator;
        this.placementCoordinator = placementCoordinator;
        this.changeNameCoordinator = changeNameCoordinator;
    }

    public void showHolder(FragmentManager fm, TopologyNodeViewItem item) {
        // The item travels only in the new fragment's field and is not put in its arguments.
        DeviceDetailsHolderView holder = DeviceDetailsHolderView.newInstance(item);
        getRender().showFragment(holder, fm, R.id.parent, null);
    }

    void goBack(FragmentManager childFragmentManager) {
        // popBackStack is queued and runs with the next pending transactions. It does nothing when
        // the back stack is empty.
        childFragmentManager.popBackStack();
    }

    void showDetails(FragmentManager fm, TopologyNodeViewItem item) {
        detailsCoordinator.showDetails(fm, item);
    }

    void showUnpair(FragmentManager fm, TopologyNodeViewItem item) {
        unpairCoordinator.showUnpair(fm, item);
    }

    /**
     * Unlike the other delegates, placement receives no item.
     */
    void showPlacement(FragmentManager fm) {
        placementCoordinator.showPlacement(fm);
    }

    void showChangeName(FragmentManager fm, TopologyNodeViewItem item) {
        // The same fixed slash-separated string is passed to ChangeNameCoordinator for every item.
        changeNameCoordinator.showChangeName(fm, item, "WLANBoxDeviceList/DeviceInformation/ChangeName");
    }
}
