/*
 * Factory for the device list presenter: get reads one DeviceListView and one
 * DeviceLoadingInteractor from its two providers and passes them to the static providePresenter,
 * which delegates to DeviceListModule.providePresenter.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListModule_ProvideDeviceListPresenterFactory
    implements Factory<DeviceListPresenter> {
  private Provider<DeviceListView> viewProvider;

  private Provider<DeviceLoadingInteractor> interactorProvider;

  public DeviceListModule_ProvideDeviceListPresenterFactory(Provider<DeviceListView> viewProvider,
      Provider<DeviceLoadingInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DeviceListPresenter get() {
    return providePresenter(viewProvider.get(), interactorProvider.get());
  }

  /**
   * Rejects a null module result with a NullPointerException carrying the fixed message, so
   * consumers on this path never receive a null presenter.
   */
  public static DeviceListPresenter providePresenter(
      DeviceListView view, DeviceLoadingInteractor interactor) {
    return Preconditions.checkNotNull(
        DeviceListModule.providePresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
