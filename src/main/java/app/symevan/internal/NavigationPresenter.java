package app.symevan.internal;

import androidx.annotation.NonNull;

import b.n.a.k_2;

import d.l.a.t.b.deviceloading.DeviceLoadingPresenter;
import app.navigation2.FragmentPopper;

/**
 * Navigation helpers that act on the held FragmentPopper.
 */
public abstract class NavigationPresenter extends Holder<FragmentPopper> {

    public NavigationPresenter(FragmentPopper value) {
        super(value);
    }

    public void onShow(@NonNull k_2 fragment) {
        getValue().show(fragment);
    }

    public void onShowWithMode(@NonNull k_2 fragment) {
        // Unlike onShow, this goes through popBackStack with DeviceLoadingPresenter.className.
        getValue().popBackStack(fragment, DeviceLoadingPresenter.className);
    }

    public void onHide(@NonNull k_2 fragment) {
        fragment.f();
    }
}
