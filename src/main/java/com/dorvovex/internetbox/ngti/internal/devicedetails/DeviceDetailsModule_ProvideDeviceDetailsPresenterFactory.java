/*
 * Builds a DeviceDetailsPresenter on each get by reading the view, client and interactor from
 * their providers and delegating to DeviceDetailsModule.provideDeviceDetailsPresenter. A null
 * result from that module method is rejected with an exception carrying the message below, so the
 * injector is never handed null.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory implements Factory<DeviceDetailsPresenter> {
  public DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory(
      Provider<DeviceDetailsView> viewProvider,
      Provider<NHClient> clientProvider,
      Provider<DeviceDetailsInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.clientProvider = clientProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DeviceDetailsPresenter get() {
    // Providers are read again on every call, in view, client, interactor order.
    return proxyProvideDetailsPresenter(viewProvider.get(), clientProvider.get(), interactorProvider.get());
  }

  /** Proxies {@link DeviceDetailsModule#provideDeviceDetailsPresenter(DeviceDetailsView, NHClient, DeviceDetailsInteractor)}. */
  public static DeviceDetailsPresenter proxyProvideDetailsPresenter(
      DeviceDetailsView view, NHClient client, DeviceDetailsInteractor interactor) {
    return Preconditions.checkNotNull(DeviceDetailsModule.provideDeviceDetailsPresenter(view, client, interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private Provider<DeviceDetailsView> viewProvider;

  private Provider<NHClient> clientProvider;

  private Provider<DeviceDetailsInteractor> interactorProvider;
}
