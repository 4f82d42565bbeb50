/*
 * A Factory for the no-internet error view model, bound to one DeviceListErrorNoInternetView. get
 * delegates to newInstance, which calls DeviceListErrorModule.provideInternetErrorViewModel. A
 * null result is rejected with a NullPointerException carrying the message below.
 */
package app.devicelist.error;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternetErrorViewModelFactory implements Factory<DeviceListErrorViewModel> {
  @Override
  public DeviceListErrorViewModel get() {
    return newInstance(view);
  }

  private final DeviceListErrorNoInternetView view;

  private InternetErrorViewModelFactory(DeviceListErrorNoInternetView view) {
    this.view = view;
  }

  public static DeviceListErrorViewModel newInstance(DeviceListErrorNoInternetView view) {
    return Preconditions.checkNotNull(
        DeviceListErrorModule.provideInternetErrorViewModel(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
