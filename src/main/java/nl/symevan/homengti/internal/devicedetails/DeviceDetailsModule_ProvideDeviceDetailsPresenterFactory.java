/*
 * Dagger factory for the presenter: get pulls the view, client and interactor from its providers
 * and passes them to the module's static method. providePresenter fails with the checkNotNull
 * message if that method returns null.
 */
package nl.symevan.homengti.internal.devicedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory implements Factory<DeviceDetailsPresenter> {
  private Provider<DeviceDetailsView> viewProvider;

  private Provider<NHClient> clientProvider;

  private Provider<DeviceDetailsInteractor> interactorProvider;

  @Override
  public DeviceDetailsPresenter get() {
    return providePresenter(viewProvider.get(), clientProvider.get(), interactorProvider.get());
  }

  public static DeviceDetailsPresenter providePresenter(DeviceDetailsView view,
      NHClient nhClient, DeviceDetailsInteractor interactor) {
    return Preconditions.checkNotNull(DeviceDetailsModule.provideDeviceDetailsPresenter(view, nhClient, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
