/*
 * A Dagger Factory for TopologyLoader. Each get takes a SahWsService from its provider and passes
 * it to newInstance. newInstance calls DeviceListModule's provider, which builds a new loader per
 * call, and fails with a NullPointerException if the result is null.
 */
package app.devicelist;

import app.api.model.SahWsService;
import d.l.a.t.b.deviceloading.TopologyLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRepositoryFactory implements Factory<TopologyLoader> {
  @Override
  public TopologyLoader get() {
    return newInstance(sahWsServiceProvider.get());
  }

  private final Provider<SahWsService> sahWsServiceProvider;

  private DeviceRepositoryFactory(Provider<SahWsService> sahWsService) {
    this.sahWsServiceProvider = sahWsService;
  }

  public static TopologyLoader newInstance(SahWsService sahWsService) {
    return Preconditions.checkNotNull(
        DeviceListModule.provideDeviceRepository(sahWsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
