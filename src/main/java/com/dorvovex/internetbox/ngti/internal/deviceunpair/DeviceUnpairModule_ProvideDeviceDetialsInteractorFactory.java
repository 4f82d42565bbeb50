/*
 * Dagger factory for DeviceDetailsInteractor. Each get() pulls an InternetBoxApi from the provider
 * and passes it to the module's static provides method, which constructs a new interactor every
 * time. The factory caches nothing, so repeated get() calls yield distinct instances.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory implements Factory<DeviceDetailsInteractor> {
  private Provider<InternetBoxApi> apiProvider;

  public DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory(Provider<InternetBoxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceDetailsInteractor get() {
    return create();
  }

  public DeviceDetailsInteractor create() {
    return provideDeviceDetailsInteractor(apiProvider.get());
  }

  public static DeviceDetailsInteractor provideDeviceDetailsInteractor(InternetBoxApi api) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNull(DeviceUnpairModule.provideDeviceDetailsInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
