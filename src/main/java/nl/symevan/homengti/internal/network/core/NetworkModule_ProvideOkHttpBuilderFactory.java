/*
 * Dagger Factory for the shared OkHttp builder. It fetches the gateway connector from its provider
 * and passes it to NetworkModule.provideOkHttpBuilder, which adds the connector's interceptor and
 * the HTTP logger.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpBuilderFactory implements Factory {
  private final NetworkModule module;

  private final Provider<NHGatewayConnector> connectorProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public NetworkModule_ProvideOkHttpBuilderFactory(NetworkModule module,
      Provider<NHGatewayConnector> connectorProvider) {
    this.module = module;
    this.connectorProvider = connectorProvider;
  }

  public OkHttpClient.Builder provideInstance() {
    // Each call runs the module method again and returns a new builder; the factory keeps no
    // instance of its own.
    return provideOkHttpBuilder(module, connectorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpBuilderFactory create(NetworkModule module,
      Provider<NHGatewayConnector> connectorProvider) {
    return new NetworkModule_ProvideOkHttpBuilderFactory(module, connectorProvider);
  }

  public static OkHttpClient.Builder provideOkHttpBuilder(NetworkModule module, NHGatewayConnector nhGateway) {
    // A null builder is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOkHttpBuilder(nhGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
