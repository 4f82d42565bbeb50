/*
 * Dagger Factory that produces the Retrofit.Builder by passing an OkHttpClient and an
 * NHGatewayConnector, both from providers, to NetworkModule.provideRetrofitBuilder. The static
 * methods give the same path without a factory instance.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<NHGatewayConnector> connectorProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<NHGatewayConnector> connectorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.connectorProvider = connectorProvider;
  }

  @Override
  public Builder get() {
    // Each call reaches the module method, which creates a new single-thread executor every time;
    // this class caches nothing.
    return provideRetrofitBuilder(module, clientProvider.get(), connectorProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<NHGatewayConnector> connectorProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(module, clientProvider, connectorProvider);
  }

  public static Builder provideRetrofitBuilder(
      NetworkModule instance, OkHttpClient okHttpClient, NHGatewayConnector connector) {
    // A null builder from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(okHttpClient, connector),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
