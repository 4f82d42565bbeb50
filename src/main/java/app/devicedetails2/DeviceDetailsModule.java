/*
 * Gives Dagger the DeviceDetailsViewModel for a DeviceDetailsHolderView, obtained through
 * ViewModelHelper with that view as owner. The lambda tells the helper how to build a fresh
 * instance.
 */
package app.devicedetails2;

import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceDetailsModule {

  @Provides
  public static DeviceDetailsViewModel provideDeviceDetailsViewModel(
          DeviceDetailsHolderView view) {
    return ViewModelHelper.provideViewModel(view, () -> new DeviceDetailsViewModel())
            .get(DeviceDetailsViewModel.class);
  }
}
