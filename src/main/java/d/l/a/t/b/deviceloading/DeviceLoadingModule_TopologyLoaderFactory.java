/*
 * Supplies TopologyLoader instances. get() resolves the SahWsService provider on each call and
 * passes it through the static provideTopologyLoader, which asks DeviceLoadingModule for a loader
 * and null-checks it.
 */
package d.l.a.t.b.deviceloading;

import app.api.model.SahWsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceLoadingModule_TopologyLoaderFactory
    implements Factory<TopologyLoader> {
  private final Provider<SahWsService> serviceProvider;

  public DeviceLoadingModule_TopologyLoaderFactory(Provider<SahWsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TopologyLoader get() {
    return provideTopologyLoader(serviceProvider.get());
  }

  public static TopologyLoader provideTopologyLoader(SahWsService service) {
    TopologyLoader instance = DeviceLoadingModule.provideTopologyLoader(service);
    // A null loader becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
