/*
 * Dagger Factory for the named 30-second InternetBoxApi. It holds providers for the
 * DomainProvider, the NHGatewayConnector and the OkHttp builder, and forwards their values to
 * NetworkModule.provideApiLongTimeOut. Only the OkHttp builder comes in from outside; the Retrofit
 * builder is made inside the module method, so no Retrofit.Builder provider is needed here.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule.DomainProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient.Builder;

public final class NetworkModule_ProvideApiLongTimeOutFactory implements Factory<InternetBoxApi> {
  private final NetworkModule module;

  private final Provider<DomainProvider> domainProviderProvider;

  private final Provider<NHGatewayConnector> connectorProvider;

  private final Provider<Builder> builderProvider;

  public NetworkModule_ProvideApiLongTimeOutFactory(
      NetworkModule module,
      Provider<DomainProvider> domainProviderProvider,
      Provider<NHGatewayConnector> connectorProvider,
      Provider<Builder> builderProvider) {
    this.module = module;
    this.domainProviderProvider = domainProviderProvider;
    this.connectorProvider = connectorProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public InternetBoxApi get() {
    // All three providers are queried again on each get(), and this class keeps no API instance.
    return provideApiLongTimeOut(
        module, domainProviderProvider.get(), connectorProvider.get(), builderProvider.get());
  }

  public static NetworkModule_ProvideApiLongTimeOutFactory create(
      NetworkModule module,
      Provider<DomainProvider> domainProviderProvider,
      Provider<NHGatewayConnector> connectorProvider,
      Provider<Builder> builderProvider) {
    return new NetworkModule_ProvideApiLongTimeOutFactory(
        module, domainProviderProvider, connectorProvider, builderProvider);
  }

  public static InternetBoxApi provideApiLongTimeOut(
      NetworkModule instance,
      DomainProvider domainProvider,
      NHGatewayConnector connector,
      Builder clientBuilder) {
    // A null from the module method is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideApiLongTimeOut(domainProvider, connector, clientBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
