package app.lorvivia;

import app.api.model.NetworkUtils;
import app.api.model.SahWsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionTestDataSourceFactory implements Factory<ConnectionTestDataSource> {
  /**
   * Delegates to the module. checkNotNull throws with the given message if the module returns
   * null.
   */
  public static ConnectionTestDataSource provideDataSourceProxy(NetworkUtils client,
      SahWsService topologyService) {
    ConnectionTestDataSource instance = LorviViaModule.provideDataSource(client, topologyService);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
