/*
 * Base coordinator for flows shown through a PopRender, switching between loading screen and
 * content via the given FragmentManager. showLoading asks the render to pop using
 * DeviceLoadingCoordinator.TAG, showContent asks it to clear the stack, and navigateBack pops one
 * entry directly.
 */
package nl.symevan.homengti.internal;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.deviceloading.DeviceLoadingCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public abstract class MainCoordinator extends Coordinator<PopRender> {

    public MainCoordinator(PopRender fragment) {
        super(fragment);
    }

    public void showLoading(FragmentManager fragmentManager) {
        getRender().popFragment(fragmentManager, DeviceLoadingCoordinator.TAG);
    }

    public void showContent(FragmentManager fragmentManager) {
        getRender().clearStack(fragmentManager);
    }

    public void navigateBack(FragmentManager fragmentManager) {
        fragmentManager.popBackStack();
    }
}
