/*
 * Supplies the view models for the two device-list error screens. Both methods return the same
 * type, so the @Named qualifiers "local" and "internet" are what keep the bindings apart. Each
 * instance is obtained through ViewModelHelper with its own error view as owner, so the two
 * screens do not share one.
 */
package app.devicelist.error;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;

import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class DeviceListErrorModule {

  @Provides
  @Named("local")
  public static DeviceListErrorViewModel provideLocalErrorViewModel(
          DeviceListErrorNoLocalNetworkView view) {
    // DeviceListErrorViewModel has no constructor arguments, so the lambda needs nothing captured.
    return ViewModelHelper.provideViewModel(view, () -> new DeviceListErrorViewModel())
            .get(DeviceListErrorViewModel.class);
  }

  @Provides
  @Named("internet")
  public static DeviceListErrorViewModel provideInternetErrorViewModel(
          DeviceListErrorNoInternetView view) {
    return ViewModelHelper.provideViewModel(view, () -> new DeviceListErrorViewModel())
            .get(DeviceListErrorViewModel.class);
  }
}
