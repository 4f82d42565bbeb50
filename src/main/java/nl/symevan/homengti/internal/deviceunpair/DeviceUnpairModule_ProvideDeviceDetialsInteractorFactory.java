/*
 * Dagger factory for the DeviceDetailsInteractor: get calls createInteractor, which takes an
 * InternetBoxApi from apiProvider and hands it to the module's static provide method.
 */
package nl.symevan.homengti.internal.deviceunpair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.devicedetails.DeviceDetailsInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory implements Factory<DeviceDetailsInteractor> {
    private Provider<InternetBoxApi> apiProvider;

    @Override
    public DeviceDetailsInteractor get() {
        return createInteractor();
    }

    public DeviceDetailsInteractor createInteractor() {
        return provideInteractor(this.apiProvider.get());
    }

    public static DeviceDetailsInteractor provideInteractor(InternetBoxApi api) {
        // The module builds a new interactor each time, so every get returns a separate instance;
        // a null result would raise a NullPointerException with this message.
        return Preconditions.checkNotNull(
                DeviceUnpairModule.provideDeviceDetialsInteractor(api),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
