/*
 * Dagger factory for the device list presenter. get and createPresenter pass the view and the
 * interactor to the static providePresenter. That method delegates to DeviceListModule and turns a
 * null result into a NullPointerException with the given message.
 */
package nl.symevan.homengti.internal.devicelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.deviceloading.DeviceLoadingInteractor;

public final class DeviceListModule_ProvideDeviceListPresenterFactory implements Factory<DeviceListPresenter> {
  private Provider<DeviceListView> viewProvider;

  private Provider<DeviceLoadingInteractor> interactorProvider;

  public DeviceListModule_ProvideDeviceListPresenterFactory(Provider<DeviceListView> viewProvider,
      Provider<DeviceLoadingInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DeviceListPresenter get() {
    return createPresenter();
  }

  public DeviceListPresenter createPresenter() {
    // Each call fetches both dependencies anew from their providers.
    return providePresenter(viewProvider.get(), interactorProvider.get());
  }

  public static DeviceListPresenter providePresenter(DeviceListView view,
      DeviceLoadingInteractor interactor) {
    return Preconditions.checkNotNull(DeviceListModule.providePresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
