/*
 * Shows the device placement screen inside the device-details holder container, using the
 * PopRender passed up to MainCoordinator. A new DevicePlacementView is built on each call.
 */
package com.dorvovex.internetbox.ngti.internal.deviceplacement;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class DevicePlacementCoordinator extends MainCoordinator {
    public DevicePlacementCoordinator(PopRender render) {
        super(render);
    }

    public void showDevicePlacement(FragmentManager fm) {
        DevicePlacementView fragment = new DevicePlacementView();
        // Unlike the loading screen, which uses "wlan_tag", the fragment is handed over with a
        // null tag.
        getRender().addFragmentIfAbsent(fragment, fm, R.id.device_details_holder_container, null);
    }
}
