/*
 * Supplies a DeviceUnpairPresenter by reading a FragmentPopper and an LedPresenter from their
 * providers and passing both to ServiceModule.provideDeviceUnpairPresenter. The constructor and
 * create only store references; get() does the work and refuses a null result.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.box.setup.wlan.internal.deviceunpair.DeviceUnpairPresenter;
import app.led.popup.LedPresenter;
import app.navigation2.FragmentPopper;

public final class RepositoryFactory3 implements Factory<DeviceUnpairPresenter> {
    public final ServiceModule componentRef;

    public final Provider<FragmentPopper> firstProvider;

    public final Provider<LedPresenter> secondProvider;

    public RepositoryFactory3(ServiceModule componentRef, Provider<FragmentPopper> firstProvider, Provider<LedPresenter> secondProvider) {
        this.componentRef = componentRef;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RepositoryFactory3 create(ServiceModule componentRef, Provider<FragmentPopper> firstProvider, Provider<LedPresenter> secondProvider) {
        return new RepositoryFactory3(componentRef, firstProvider, secondProvider);
    }

    /**
     * Passes both arguments straight to the module; a null return throws NullPointerException with
     * the given message.
     */
    public static DeviceUnpairPresenter provideDeviceUnpairPresenter(ServiceModule componentRef, FragmentPopper simpleFragmentPopper, LedPresenter ledPresenter) {
        return Preconditions.checkNotNull(componentRef.provideDeviceUnpairPresenter(simpleFragmentPopper, ledPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeviceUnpairPresenter get() {
        // The FragmentPopper is resolved before the LedPresenter, and both are fetched again on
        // every call.
        return provideDeviceUnpairPresenter(this.componentRef, this.firstProvider.get(), this.secondProvider.get());
    }
}
