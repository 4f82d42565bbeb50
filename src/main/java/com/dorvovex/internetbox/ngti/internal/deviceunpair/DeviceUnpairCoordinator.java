/*
 * Opens the device unpair screen and passes on to the LED behaviour screen. showUnpairView builds
 * a DeviceUnpairView for the given node and hands it to the inherited render for the
 * device_details_holder_container slot. applyLedBehaviour delegates to the LedBehaviourCoordinator
 * injected through the constructor, which is the only state besides the render.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import app.devicedetails.TopologyNodeItem;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class DeviceUnpairCoordinator extends MainCoordinator {

    private final LedBehaviourCoordinator ledBehaviourCoordinator;

    public DeviceUnpairCoordinator(PopRender popRender, LedBehaviourCoordinator ledBehaviourCoordinator) {
        super(popRender);
        this.ledBehaviourCoordinator = ledBehaviourCoordinator;
    }

    public void showUnpairView(FragmentManager fragmentManager, TopologyNodeItem node) {
        DeviceUnpairView fragment = DeviceUnpairView.forDevice(node);

        getRender().addFragmentIfAbsent(fragment, fragmentManager, com.dorvovex.internetbox.R.id.device_details_holder_container, null);
    }

    void applyLedBehaviour(FragmentActivity fragmentActivity) {
        // Package-private, so only classes in this package can trigger it; the fixed path string
        // is forwarded unchanged.
        ledBehaviourCoordinator.showLedBehaviourView(fragmentActivity, "WLANBoxDeviceList/OfflineDeviceInformation/LedBehaviour");
    }
}
