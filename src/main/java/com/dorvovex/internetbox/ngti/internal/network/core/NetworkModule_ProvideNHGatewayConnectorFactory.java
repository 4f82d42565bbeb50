/*
 * Dagger Factory that builds NHGatewayConnector from an NHClient and a DomainProvider, both taken
 * from providers, by calling NetworkModule.provideNHGatewayConnector. The static methods offer the
 * same path without an instance.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule.DomainProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNHGatewayConnectorFactory
    implements Factory<NHGatewayConnector> {
  private final NetworkModule module;

  private final Provider<NHClient> clientProvider;

  private final Provider<DomainProvider> domainProviderProvider;

  public NetworkModule_ProvideNHGatewayConnectorFactory(
      NetworkModule module,
      Provider<NHClient> clientProvider,
      Provider<DomainProvider> domainProviderProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.domainProviderProvider = domainProviderProvider;
  }

  @Override
  public NHGatewayConnector get() {
    // Both providers are resolved on each call, in the order the module method takes them, and
    // nothing is cached here.
    return provideNHGatewayConnector(module, clientProvider.get(), domainProviderProvider.get());
  }

  public static NetworkModule_ProvideNHGatewayConnectorFactory create(
      NetworkModule module,
      Provider<NHClient> clientProvider,
      Provider<DomainProvider> domainProviderProvider) {
    return new NetworkModule_ProvideNHGatewayConnectorFactory(
        module, clientProvider, domainProviderProvider);
  }

  public static NHGatewayConnector provideNHGatewayConnector(
      NetworkModule instance, NHClient nhClient, DomainProvider domainProvider) {
    // Rejects a null connector with a NullPointerException carrying this message before it reaches
    // the OkHttp or Retrofit builders.
    return Preconditions.checkNotNull(
        instance.provideNHGatewayConnector(nhClient, domainProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
