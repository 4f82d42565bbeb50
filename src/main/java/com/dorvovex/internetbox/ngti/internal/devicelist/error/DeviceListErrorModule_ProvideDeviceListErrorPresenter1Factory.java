/*
 * Factory for the presenter bound as "internet": get takes a DeviceListErrorNoInternetView from
 * its provider and passes it through the static provideInternetPresenter to
 * DeviceListErrorModule.provideInternetPresenter, which throws NullPointerException if the module
 * returns null.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory
    implements Factory<DeviceListErrorPresenter> {
  private Provider<DeviceListErrorNoInternetView> viewProvider;

  @Override
  public DeviceListErrorPresenter get() {
    return provideInternetPresenter(viewProvider.get());
  }

  public static DeviceListErrorPresenter provideInternetPresenter(DeviceListErrorNoInternetView view) {
    return Preconditions.checkNotNull(
        DeviceListErrorModule.provideInternetPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
