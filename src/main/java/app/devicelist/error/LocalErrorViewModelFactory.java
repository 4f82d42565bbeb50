/*
 * A Factory for the no-local-network error view model, bound to one
 * DeviceListErrorNoLocalNetworkView. get delegates to newInstance, which calls
 * DeviceListErrorModule.provideLocalErrorViewModel. A null result becomes a NullPointerException
 * with the message below.
 */
package app.devicelist.error;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalErrorViewModelFactory implements Factory<DeviceListErrorViewModel> {
  @Override
  public DeviceListErrorViewModel get() {
    return newInstance(view);
  }

  private final DeviceListErrorNoLocalNetworkView view;

  private LocalErrorViewModelFactory(DeviceListErrorNoLocalNetworkView view) {
    this.view = view;
  }

  public static DeviceListErrorViewModel newInstance(DeviceListErrorNoLocalNetworkView view) {
    return Preconditions.checkNotNull(
        DeviceListErrorModule.provideLocalErrorViewModel(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
