/*
 * Dagger factory for the DeviceUnpairPresenter. Each get pulls a view and then an interactor from
 * their providers and passes both to the module's provide method.
 */
package nl.symevan.homengti.internal.deviceunpair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.devicedetails.DeviceDetailsInteractor;

public final class DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory implements Factory<DeviceUnpairPresenter> {
    private Provider<DeviceUnpairView> viewProvider;
    private Provider<DeviceDetailsInteractor> interactorProvider;

    @Override
    public DeviceUnpairPresenter get() {
        return createPresenter();
    }

    public DeviceUnpairPresenter createPresenter() {
        return providePresenter(this.viewProvider.get(), this.interactorProvider.get());
    }

    public static DeviceUnpairPresenter providePresenter(DeviceUnpairView view, DeviceDetailsInteractor interactor) {
        // The view goes on to ViewModelUtils together with a lambda that builds the presenter from
        // the interactor; any null from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNull(
                DeviceUnpairModule.provideDeviceUnpairPresenter(view, interactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
