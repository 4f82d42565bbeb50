/*
 * Dagger Factory for the shared Retrofit builder: it fetches the default OkHttpClient and the
 * gateway connector and passes them to NetworkModule.provideRetrofitBuilder.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<NHGatewayConnector> connectorProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public NetworkModule_ProvideRetrofitBuilderFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<NHGatewayConnector> connectorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.connectorProvider = connectorProvider;
  }

  public Retrofit.Builder provideInstance() {
    // Each call runs the module method again, which creates another single-thread executor,
    // another Gson converter and another call factory; the factory itself caches nothing.
    return provideRetrofitBuilder(module, clientProvider.get(), connectorProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<NHGatewayConnector> connectorProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(module, clientProvider, connectorProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule module, OkHttpClient client,
      NHGatewayConnector nhGateway) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRetrofitBuilder(client, nhGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
