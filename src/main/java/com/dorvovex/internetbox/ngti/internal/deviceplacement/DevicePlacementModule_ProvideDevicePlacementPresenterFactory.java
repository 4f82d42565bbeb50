/*
 * Dagger factory for DevicePlacementPresenter. It passes the view from viewProvider to
 * DevicePlacementModule.providePresenter and turns a null result into a NullPointerException with
 * the given message.
 */
package com.dorvovex.internetbox.ngti.internal.deviceplacement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePlacementModule_ProvideDevicePlacementPresenterFactory implements Factory<DevicePlacementPresenter> {
  private Provider<DevicePlacementView> viewProvider;

  @Override
  public DevicePlacementPresenter get() {
    return proxyProvidePresenter(viewProvider.get());
  }

  public static DevicePlacementPresenter proxyProvidePresenter(DevicePlacementView view) {
    return Preconditions.checkNotNull(DevicePlacementModule.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
