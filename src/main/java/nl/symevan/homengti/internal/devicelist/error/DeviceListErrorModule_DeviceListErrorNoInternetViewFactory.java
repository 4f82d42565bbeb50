/*
 * Factory whose get takes a DeviceListErrorNoLocalNetworkView from its provider and delegates to
 * DeviceListErrorModule.provideLocalPresenter, so it yields the local-qualified presenter whatever
 * its class name suggests.
 */
package nl.symevan.homengti.internal.devicelist.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListErrorModule_DeviceListErrorNoInternetViewFactory implements Factory<DeviceListErrorPresenter> {
  private final Provider<DeviceListErrorNoLocalNetworkView> viewProvider;

  public DeviceListErrorModule_DeviceListErrorNoInternetViewFactory(Provider<DeviceListErrorNoLocalNetworkView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public DeviceListErrorPresenter get() {
    // The view is requested from the provider anew on every get call and passed straight to the
    // static method.
    return providePresenter(viewProvider.get());
  }

  public static DeviceListErrorPresenter providePresenter(DeviceListErrorNoLocalNetworkView view) {
    // checkNotNull throws with this message if the module method returns null, so a null result
    // fails at injection time.
    return Preconditions.checkNotNull(DeviceListErrorModule.provideLocalPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
