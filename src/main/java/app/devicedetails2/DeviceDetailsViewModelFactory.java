/*
 * A Dagger Factory that builds a DeviceDetailsViewModel for one fixed DeviceDetailsHolderView. get
 * delegates to newInstance, which calls DeviceDetailsModule's provider. Preconditions.checkNotNull
 * turns a null result into a NullPointerException with the given message.
 */
package app.devicedetails2;

import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailsViewModelFactory implements Factory<DeviceDetailsViewModel> {
  @Override
  public DeviceDetailsViewModel get() {
    return newInstance(view);
  }

  private final DeviceDetailsHolderView view;

  private DeviceDetailsViewModelFactory(DeviceDetailsHolderView view) {
    this.view = view;
  }

  public static DeviceDetailsViewModel newInstance(DeviceDetailsHolderView view) {
    return Preconditions.checkNotNull(
        DeviceDetailsModule.provideDeviceDetailsViewModel(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
