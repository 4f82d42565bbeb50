/*
 * Dagger Factory for NHGatewayConnector. Each get() fetches an NHClient and a DomainProvider and
 * passes them to NetworkModule.provideNHGatewayConnector. The domain provider must therefore be
 * resolvable before the connector.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class NetworkModule_ProvideNHGatewayConnectorFactory implements Factory {
  private final NetworkModule module;

  private final Provider<NHClient> clientProvider;

  private final Provider<NetworkModule.DomainProvider> domainProviderProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public NetworkModule_ProvideNHGatewayConnectorFactory(NetworkModule module,
      Provider<NHClient> clientProvider, Provider<NetworkModule.DomainProvider> domainProviderProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.domainProviderProvider = domainProviderProvider;
  }

  public NHGatewayConnector provideInstance() {
    // Both providers are queried on every call, the client first and then the domain provider. The
    // result is passed straight to the module method.
    return provideNHGatewayConnector(module, clientProvider.get(), domainProviderProvider.get());
  }

  public static NetworkModule_ProvideNHGatewayConnectorFactory create(NetworkModule module,
      Provider<NHClient> clientProvider, Provider<NetworkModule.DomainProvider> domainProviderProvider) {
    return new NetworkModule_ProvideNHGatewayConnectorFactory(module, clientProvider, domainProviderProvider);
  }

  public static NHGatewayConnector provideNHGatewayConnector(NetworkModule module,
      NHClient nhClient, NetworkModule.DomainProvider domains) {
    // A null connector from the module method is turned into a NullPointerException with this
    // message here.
    return Preconditions.checkNotNull(module.provideNHGatewayConnector(nhClient, domains), "Cannot return null from a non-@Nullable @Provides method");
  }
}
