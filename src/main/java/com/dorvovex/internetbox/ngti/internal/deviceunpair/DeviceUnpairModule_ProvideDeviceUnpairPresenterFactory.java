/*
 * Dagger factory for DeviceUnpairPresenter. On each get() it resolves the view and the interactor
 * from their providers and forwards both to the module's provides method, rejecting a null result.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory implements Factory<DeviceUnpairPresenter> {
  private Provider<DeviceUnpairView> viewProvider;

  private Provider<DeviceDetailsInteractor> interactorProvider;

  @Override
  public DeviceUnpairPresenter get() {
    return create();
  }

  public DeviceUnpairPresenter create() {
    return providePresenter(viewProvider.get(), interactorProvider.get());
  }

  /**
   * Static and public, so it can be called with ready instances and no provider at all.
   */
  public static DeviceUnpairPresenter providePresenter(DeviceUnpairView view, DeviceDetailsInteractor interactor) {
    return Preconditions.checkNotNull(DeviceUnpairModule.provideDeviceUnpairPresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
