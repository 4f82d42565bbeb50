/*
 * Factory for the presenter bound as "local": get takes a DeviceListErrorNoLocalNetworkView from
 * its provider and passes it to the static provideLocalPresenter, which calls
 * DeviceListErrorModule.provideLocalPresenter and rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListErrorModule_DeviceListErrorNoInternetViewFactory
    implements Factory<DeviceListErrorPresenter> {
  private Provider<DeviceListErrorNoLocalNetworkView> viewProvider;

  @Override
  public DeviceListErrorPresenter get() {
    return provideLocalPresenter(viewProvider.get());
  }

  public static DeviceListErrorPresenter provideLocalPresenter(
      DeviceListErrorNoLocalNetworkView view) {
    return Preconditions.checkNotNull(DeviceListErrorModule.provideLocalPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
