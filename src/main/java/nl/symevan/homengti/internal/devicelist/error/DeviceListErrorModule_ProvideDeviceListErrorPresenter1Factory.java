/*
 * Factory for the internet-qualified DeviceListErrorPresenter: get pulls a
 * DeviceListErrorNoInternetView from its provider and hands it to
 * DeviceListErrorModule.provideInternetPresenter.
 */
package nl.symevan.homengti.internal.devicelist.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory implements Factory<DeviceListErrorPresenter> {
  private final Provider<DeviceListErrorNoInternetView> viewProvider;

  public DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory(Provider<DeviceListErrorNoInternetView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public DeviceListErrorPresenter get() {
    return providePresenter(viewProvider.get());
  }

  public static DeviceListErrorPresenter providePresenter(DeviceListErrorNoInternetView view) {
    // A null from provideInternetPresenter is rejected here with an exception carrying this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(DeviceListErrorModule.provideInternetPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
