/*
 * Dagger factory for ConnectionTestDataSource. get() pulls a NetworkUtils and a SahWsService from
 * its providers and builds the source through LorviViaModule.provideDataSource. The static create
 * and provideDataSourceProxy methods let callers build the factory or invoke the module method
 * directly. A null from the module raises NullPointerException with the quoted message.
 */
package app.lorvivia;

import app.api.model.NetworkUtils;
import app.api.model.SahWsService;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConnectionTestDataSourceFactory implements Factory<ConnectionTestDataSource> {
  public final Provider<NetworkUtils> clientProvider;

  public final Provider<SahWsService> topologyServiceProvider;

  public ConnectionTestDataSourceFactory(Provider<NetworkUtils> clientProvider, Provider<SahWsService> topologyServiceProvider) {
    this.clientProvider = clientProvider;
    this.topologyServiceProvider = topologyServiceProvider;
  }

  @Override
  public ConnectionTestDataSource get() {
    // Both providers are queried on each call, so every get() builds a separate data source.
    return provideDataSourceProxy(clientProvider.get(), topologyServiceProvider.get());
  }

  public static ConnectionTestDataSourceFactory create(Provider<NetworkUtils> clientProvider, Provider<SahWsService> topologyServiceProvider) {
    return new ConnectionTestDataSourceFactory(clientProvider, topologyServiceProvider);
  }

  public static ConnectionTestDataSource provideDataSourceProxy(NetworkUtils client,
      SahWsService topologyService) {
    ConnectionTestDataSource instance = LorviViaModule.provideDataSource(client, topologyService);
    // checkNotNull guards against the module returning null.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
