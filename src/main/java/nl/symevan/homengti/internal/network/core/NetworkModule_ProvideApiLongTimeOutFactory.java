/*
 * Dagger Factory for the named 30-second InternetBoxApi. Each get() asks its three providers for
 * the domain provider, the gateway connector and the OkHttp builder, and passes them to
 * NetworkModule.provideApiLongTimeOut.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiLongTimeOutFactory implements Factory {
  private final NetworkModule module;

  private final Provider<NetworkModule.DomainProvider> domainProviderProvider;

  private final Provider<NHGatewayConnector> connectorProvider;

  /**
   * Supplies the shared OkHttp builder; provideApiLongTimeOut copies it before setting timeouts,
   * so fetching it here leaves it as it was.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  /**
   * Takes providers rather than instances so that nothing is resolved until get() is called.
   */
  public NetworkModule_ProvideApiLongTimeOutFactory(NetworkModule module,
      Provider<NetworkModule.DomainProvider> domainProviderProvider,
      Provider<NHGatewayConnector> connectorProvider, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.domainProviderProvider = domainProviderProvider;
    this.connectorProvider = connectorProvider;
    this.builderProvider = builderProvider;
  }

  public InternetBoxApi provideInstance() {
    return provideApiLongTimeOut(module, domainProviderProvider.get(), connectorProvider.get(), builderProvider.get());
  }

  public static NetworkModule_ProvideApiLongTimeOutFactory create(NetworkModule module,
      Provider<NetworkModule.DomainProvider> domainProviderProvider,
      Provider<NHGatewayConnector> connectorProvider, Provider<OkHttpClient.Builder> builderProvider) {
    return new NetworkModule_ProvideApiLongTimeOutFactory(module, domainProviderProvider, connectorProvider, builderProvider);
  }

  public static InternetBoxApi provideApiLongTimeOut(NetworkModule module, NetworkModule.DomainProvider domains,
      NHGatewayConnector gatewayConnector, OkHttpClient.Builder clientBuilder) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.provideApiLongTimeOut(domains, gatewayConnector, clientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
