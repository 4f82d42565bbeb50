/*
 * Shows the device placement screen inside the device details holder container through the
 * PopRender passed to its superclass.
 */
package nl.symevan.homengti.internal.deviceplacement;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class DevicePlacementCoordinator extends MainCoordinator {


    public DevicePlacementCoordinator(PopRender render) {
        super(render);
    }
    public void showPlacement(FragmentManager fragmentManager) {
        // Each call builds a new DevicePlacementView, so no view state from an earlier placement
        // screen carries over.
        DevicePlacementView devicePlacementView = new DevicePlacementView();
        getRender().showFragment(devicePlacementView, fragmentManager, nl.symevan.homengti.R.id.device_details_holder_container, null);
    }
}
