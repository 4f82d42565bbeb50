/*
 * Dagger factory that builds a DeviceLoadingInteractor from the InternetBoxApi provider. get,
 * createInteractor and the static provideInteractor form a chain that ends in
 * DeviceListModule.provideInteractor, whose result is checked for null.
 */
package nl.symevan.homengti.internal.devicelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.deviceloading.DeviceLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class DeviceListModule_ProvideDeviceLoadingInteractorFactory implements Factory<DeviceLoadingInteractor> {
  private final Provider<InternetBoxApi> apiProvider;

  public DeviceListModule_ProvideDeviceLoadingInteractorFactory(Provider<InternetBoxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceLoadingInteractor get() {
    return createInteractor();
  }

  public DeviceLoadingInteractor createInteractor() {
    // The api is fetched on each call, and the module constructs a new interactor every time, so
    // calls to this factory share no instance.
    return provideInteractor(apiProvider.get());
  }

  public static DeviceLoadingInteractor provideInteractor(InternetBoxApi api) {
    return Preconditions.checkNotNull(DeviceListModule.provideInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
