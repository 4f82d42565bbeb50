/*
 * Coordinator whose render can pop fragments, offering three navigation steps on a given
 * FragmentManager.
 */
package com.dorvovex.internetbox.ngti.internal;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public abstract class MainCoordinator extends Coordinator<PopRender> {

    public MainCoordinator(PopRender render) {
        super(render);
    }

    public void showDeviceLoading(FragmentManager fragmentManager) {
        PopRender rb = getRender();
        // Delegates to the render with DeviceLoadingCoordinator's class name as the target entry.
        rb.popFragment(fragmentManager, DeviceLoadingCoordinator.CLASS_NAME);
    }

    public void showPopup(FragmentManager fragmentManager) {
        PopRender rb = getRender();
        rb.popAll(fragmentManager);
    }

    public void dismissAll(FragmentManager fragmentManager) {
        // Bypasses the render and pops only the top back-stack entry, asynchronously as
        // popBackStack does.
        fragmentManager.popBackStack();
    }
}
