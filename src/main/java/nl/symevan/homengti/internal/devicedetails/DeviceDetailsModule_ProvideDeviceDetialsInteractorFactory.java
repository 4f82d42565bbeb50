/*
 * Dagger factory for the details interactor: get takes the API from its provider and calls the
 * module method, and checkNotNull rejects a null result with its message.
 */
package nl.symevan.homengti.internal.devicedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory implements Factory<DeviceDetailsInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  @Override
  public DeviceDetailsInteractor get() {
    return provideInteractor(apiProvider.get());
  }

  public static DeviceDetailsInteractor provideInteractor(InternetBoxApi api) {
    return Preconditions.checkNotNull(DeviceDetailsModule.provideDeviceDetialsInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
