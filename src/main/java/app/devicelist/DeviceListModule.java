/*
 * Dagger wiring for the device list. It first builds a TopologyLoader around the SahWsService,
 * then obtains a DeviceListViewModel through ViewModelHelper with the given DeviceListView as
 * owner.
 */
package app.devicelist;

import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView;

import app.api.model.SahWsService;
import d.l.a.t.b.deviceloading.TopologyLoader;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceListModule {

  @Provides
  public static TopologyLoader provideDeviceRepository(SahWsService sahWsService) {
    return new TopologyLoader(sahWsService);
  }

  @Provides
  public static DeviceListViewModel provideDeviceListViewModel(DeviceListView view, TopologyLoader repository) {
    // The lambda captures this call's loader. A view model the helper already holds for the view
    // keeps the loader it was constructed with.
    return ViewModelHelper.provideViewModel(view, () -> new DeviceListViewModel(repository))
            .get(DeviceListViewModel.class);
  }
}
