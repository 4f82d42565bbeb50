/*
 * Dagger factory for DeviceLoadingInteractor. get() takes an InternetBoxApi from apiProvider and
 * passes it to the module's static provider method. A null result is rejected.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceLoadingModule_ProvideDeviceListInteractorFactory implements Factory<DeviceLoadingInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  @Override
  public DeviceLoadingInteractor get() {
    return proxyProvideDeviceListInteractor(apiProvider.get());
  }

  public static DeviceLoadingInteractor proxyProvideDeviceListInteractor(InternetBoxApi api) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(DeviceLoadingModule.provideDeviceListInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
