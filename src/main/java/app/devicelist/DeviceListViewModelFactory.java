/*
 * A Factory for DeviceListViewModel bound to one DeviceListView. get asks the provider for a
 * TopologyLoader and passes both to newInstance. newInstance builds through DeviceListModule and
 * rejects a null result with a NullPointerException.
 */
package app.devicelist;

import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView;

import d.l.a.t.b.deviceloading.TopologyLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListViewModelFactory implements Factory<DeviceListViewModel> {
  @Override
  public DeviceListViewModel get() {
    // The loader provider is asked on every get, even when the helper ends up returning a view
    // model that already exists.
    return newInstance(view, repositoryProvider.get());
  }

  private final DeviceListView view;

  private final Provider<TopologyLoader> repositoryProvider;

  private DeviceListViewModelFactory(DeviceListView view, Provider<TopologyLoader> repository) {
    this.view = view;
    this.repositoryProvider = repository;
  }

  public static DeviceListViewModel newInstance(DeviceListView view, TopologyLoader repository) {
    return Preconditions.checkNotNull(
        DeviceListModule.provideDeviceListViewModel(view, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
