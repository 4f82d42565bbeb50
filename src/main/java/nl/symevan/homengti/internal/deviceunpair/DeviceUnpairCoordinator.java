/*
 * Navigation for the unpair screen. It places a DeviceUnpairView built for a given topology item
 * into the device details holder container through the PopRender. It also forwards LED behaviour
 * requests to the injected LedBehaviourCoordinator with a fixed analytics state path.
 */
package nl.symevan.homengti.internal.deviceunpair;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class DeviceUnpairCoordinator extends MainCoordinator {

    private final LedBehaviourCoordinator ledBehaviourCoordinator;

    public DeviceUnpairCoordinator(PopRender render, LedBehaviourCoordinator ledBehaviourCoordinator) {
        super(render);
        this.ledBehaviourCoordinator = ledBehaviourCoordinator;
    }

    public void showUnpair(FragmentManager fragmentManager, TopologyNodeViewItem item) {
        // The item reaches the view through newInstance, not through fragment arguments.
        DeviceUnpairView deviceUnpairView = DeviceUnpairView.newInstance(item);
        getRender().showFragment(deviceUnpairView, fragmentManager, nl.symevan.homengti.R.id.device_details_holder_container, null);
    }

    /**
     * Package-private, so callers must be in the deviceunpair package, such as DeviceUnpairView.
     */
    void showLedBehaviour(FragmentActivity activity) {
        ledBehaviourCoordinator.openLedBehaviour(activity, "WLANBoxDeviceList/OfflineDeviceInformation/LedBehaviour");
    }
}
