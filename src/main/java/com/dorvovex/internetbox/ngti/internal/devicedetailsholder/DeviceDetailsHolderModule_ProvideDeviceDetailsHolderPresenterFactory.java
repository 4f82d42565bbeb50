/*
 * Factory that Dagger calls to obtain the holder presenter: get pulls a DeviceDetailsHolderView
 * from the injected provider and passes it to the static providePresenter, which calls
 * DeviceDetailsHolderModule.providePresenter.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory
    implements Factory<DeviceDetailsHolderPresenter> {
  private Provider<DeviceDetailsHolderView> viewProvider;

  public DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory(
      Provider<DeviceDetailsHolderView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceDetailsHolderPresenter get() {
    return providePresenter(viewProvider.get());
  }

  /**
   * Static, so it can be called without a factory instance; a null result from the module throws a
   * NullPointerException with the message shown instead of being injected.
   */
  public static DeviceDetailsHolderPresenter providePresenter(DeviceDetailsHolderView view) {
    return Preconditions.checkNotNull(DeviceDetailsHolderModule.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
