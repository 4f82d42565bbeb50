/*
 * Factory for DeviceLoadingInteractor: get pulls an InternetBoxApi from its provider and passes it
 * to DeviceLoadingModule.provideInteractor, which builds a new interactor per call.
 */
package nl.symevan.homengti.internal.deviceloading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class DeviceLoadingModule_ProvideDeviceListInteractorFactory implements Factory<DeviceLoadingInteractor> {
  private final Provider<InternetBoxApi> apiProvider;

  public DeviceLoadingModule_ProvideDeviceListInteractorFactory(Provider<InternetBoxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public DeviceLoadingInteractor get() {
    return provideInteractor(apiProvider.get());
  }

  public static DeviceLoadingInteractor provideInteractor(InternetBoxApi api) {
    // Rejects a null result from the module method with an exception carrying this message.
    return Preconditions.checkNotNull(DeviceLoadingModule.provideInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
