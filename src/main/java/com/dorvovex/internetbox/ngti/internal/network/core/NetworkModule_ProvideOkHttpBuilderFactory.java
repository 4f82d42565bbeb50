/*
 * Dagger Factory that takes an NHGatewayConnector from its provider and passes it to
 * NetworkModule.provideOkHttpBuilder, which returns the builder carrying the connector's
 * interceptor.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient.Builder;

public final class NetworkModule_ProvideOkHttpBuilderFactory implements Factory<Builder> {
  private final NetworkModule module;

  private final Provider<NHGatewayConnector> connectorProvider;

  public NetworkModule_ProvideOkHttpBuilderFactory(
      NetworkModule module, Provider<NHGatewayConnector> connectorProvider) {
    this.module = module;
    this.connectorProvider = connectorProvider;
  }

  @Override
  public Builder get() {
    // The connector provider is asked on each call; nothing is cached here.
    return provideOkHttpBuilder(module, connectorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpBuilderFactory create(
      NetworkModule module, Provider<NHGatewayConnector> connectorProvider) {
    return new NetworkModule_ProvideOkHttpBuilderFactory(module, connectorProvider);
  }

  public static Builder provideOkHttpBuilder(
      NetworkModule instance, NHGatewayConnector connector) {
    // A null builder fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideOkHttpBuilder(connector),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
