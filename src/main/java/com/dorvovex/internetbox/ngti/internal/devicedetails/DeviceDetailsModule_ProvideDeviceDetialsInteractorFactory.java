/*
 * Builds a DeviceDetailsInteractor on each get from the current InternetBoxApi provider value, by
 * way of DeviceDetailsModule.provideDeviceDetialsInteractor. If that method returns null,
 * checkNotNull throws a NullPointerException with the message below.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory implements Factory<DeviceDetailsInteractor> {
  public DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory(
      Provider<InternetBoxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceDetailsInteractor get() {
    return proxyProvideDetailsInteractor(apiProvider.get());
  }

  /** Proxies {@link DeviceDetailsModule#provideDeviceDetialsInteractor(InternetBoxApi)}. */
  public static DeviceDetailsInteractor proxyProvideDetailsInteractor(InternetBoxApi api) {
    return Preconditions.checkNotNull(DeviceDetailsModule.provideDeviceDetialsInteractor(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private Provider<InternetBoxApi> apiProvider;
}
