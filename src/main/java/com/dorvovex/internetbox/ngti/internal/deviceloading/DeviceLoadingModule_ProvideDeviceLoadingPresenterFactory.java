/*
 * Dagger factory for DeviceLoadingPresenter. get() pulls a view, an interactor and a client from
 * the three providers, in that order. It then calls
 * DeviceLoadingModule.provideDeviceLoadingPresenter and rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory implements Factory<DeviceLoadingPresenter> {
  private Provider<DeviceLoadingView> viewProvider;

  private Provider<DeviceLoadingInteractor> interactorProvider;

  private Provider<NHClient> clientProvider;

  public DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory(
      Provider<DeviceLoadingView> viewProvider,
      Provider<DeviceLoadingInteractor> interactorProvider, Provider<NHClient> clientProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public DeviceLoadingPresenter get() {
    // Each call queries all three providers again. Whether repeated calls return the same
    // presenter depends on ViewModelUtils, not on this factory.
    return proxyProvideDeviceLoadingPresenter(viewProvider.get(), interactorProvider.get(), clientProvider.get());
  }

  public static DeviceLoadingPresenter proxyProvideDeviceLoadingPresenter(DeviceLoadingView view,
      DeviceLoadingInteractor interactor, NHClient client) {
    // Static entry point for callers that already hold the three values. It applies the same null
    // check, which throws NullPointerException.
    return Preconditions.checkNotNull(DeviceLoadingModule.provideDeviceLoadingPresenter(view, interactor, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
