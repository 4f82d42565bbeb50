/*
 * Drives fragment navigation through the wrapped FragmentPopper: showing delegates to it, showing
 * with mode pops the back stack to the device loading entry, and hiding pops the top entry of the
 * manager directly.
 */
package app.symevan.internal;

import androidx.annotation.NonNull;

import androidx.fragment.app.FragmentManager;

import d.l.a.t.b.deviceloading.DeviceLoadingPresenter;
import app.navigation2.FragmentPopper;

public abstract class NavigationPresenter extends Holder<FragmentPopper> {

    public NavigationPresenter(FragmentPopper value) {
        super(value);
    }

    public void onShow(@NonNull FragmentManager fragment) {
        getValue().show(fragment);
    }

    public void onShowWithMode(@NonNull FragmentManager fragment) {
        getValue().popBackStack(fragment, DeviceLoadingPresenter.className);
    }

    public void onHide(@NonNull FragmentManager fragment) {
        fragment.popBackStack();
    }
}
