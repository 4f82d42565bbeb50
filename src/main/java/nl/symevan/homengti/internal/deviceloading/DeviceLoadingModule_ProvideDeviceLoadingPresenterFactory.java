/*
 * Factory for DeviceLoadingPresenter: on each get it asks its three providers for the view, the
 * interactor and the client, then passes them to DeviceLoadingModule.providePresenter.
 */
package nl.symevan.homengti.internal.deviceloading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory implements Factory<DeviceLoadingPresenter> {
  private final Provider<DeviceLoadingView> viewProvider;

  private final Provider<DeviceLoadingInteractor> interactorProvider;

  private final Provider<NHClient> clientProvider;

  public DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory(
      Provider<DeviceLoadingView> viewProvider, Provider<DeviceLoadingInteractor> interactorProvider,
      Provider<NHClient> clientProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.clientProvider = clientProvider;
  }

  public DeviceLoadingPresenter get() {
    // The view, interactor and client are fetched in that order on every call, and nothing is
    // cached in this factory.
    return providePresenter(viewProvider.get(), interactorProvider.get(), clientProvider.get());
  }

  public static DeviceLoadingPresenter providePresenter(DeviceLoadingView view,
      DeviceLoadingInteractor interactor, NHClient client) {
    // A null from providePresenter fails here with this message instead of reaching the injected
    // field.
    return Preconditions.checkNotNull(DeviceLoadingModule.providePresenter(view, interactor, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
