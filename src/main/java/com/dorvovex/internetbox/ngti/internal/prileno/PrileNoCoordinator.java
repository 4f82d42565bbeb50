/*
 * Shows the PrileNo screen as a fragment in the parent container, tagged with the caller's
 * tracking path. It passes navigation to VeldeLor on to its VeldeLorCoordinator, and it handles
 * the device-loading request by popping every fragment through the render.
 */
package com.dorvovex.internetbox.ngti.internal.prileno;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.veldelor.VeldeLorCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class PrileNoCoordinator extends MainCoordinator {
    private final VeldeLorCoordinator veldeLorCoordinator;

    public PrileNoCoordinator(PopRender render, VeldeLorCoordinator veldeLorCoordinator) {
        super(render);
        this.veldeLorCoordinator = veldeLorCoordinator;
    }

    public void show(FragmentManager fragmentManager, String trackingPath) {
        PrileNoView fragment = new PrileNoView();
        // No arguments are attached; the screen gets its state from its presenter, and
        // trackingPath goes only to the render.
        getRender().addFragmentIfAbsent(fragment, fragmentManager, com.dorvovex.internetbox.R.id.parent, trackingPath);
    }

    void showVeldeLor(FragmentManager fragmentManager) {
        veldeLorCoordinator.showVeldeLor(fragmentManager);
    }

    /**
     * Handled only by calling popAll on the render; no new fragment is added for device loading.
     */
    @Override
    public void showDeviceLoading(FragmentManager fragmentManager) {
        getRender().popAll(fragmentManager);
    }
}
