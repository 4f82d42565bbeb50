/*
 * Factory for DeviceLoadingInteractor: get takes an InternetBoxApi from its provider and hands it
 * to the static provideInteractor, which calls DeviceListModule.provideInteractor. Because the
 * module constructs a new object, each get call yields a new interactor.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListModule_ProvideDeviceLoadingInteractorFactory
    implements Factory<DeviceLoadingInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  public DeviceListModule_ProvideDeviceLoadingInteractorFactory(Provider<InternetBoxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceLoadingInteractor get() {
    return provideInteractor(apiProvider.get());
  }

  public static DeviceLoadingInteractor provideInteractor(InternetBoxApi api) {
    // The module method returns a newly constructed object, so with the module as written this
    // null check does not fire.
    return Preconditions.checkNotNull(DeviceListModule.provideInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
