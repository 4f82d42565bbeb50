/*
 * Dagger Factory that turns the NHClient from its provider into a DomainProvider through
 * NetworkModule.provideDomainProvider.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class NetworkModule_ProvideDomainProviderFactory implements Factory {
  private final NetworkModule module;

  private final Provider<NHClient> clientProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public NetworkModule_ProvideDomainProviderFactory(NetworkModule module,
      Provider<NHClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public NetworkModule.DomainProvider provideInstance() {
    // The client is fetched on every call; the factory stores only the module and the provider.
    return provideDomainProvider(module, clientProvider.get());
  }

  public static NetworkModule_ProvideDomainProviderFactory create(NetworkModule module,
      Provider<NHClient> clientProvider) {
    return new NetworkModule_ProvideDomainProviderFactory(module, clientProvider);
  }

  public static NetworkModule.DomainProvider provideDomainProvider(NetworkModule module, NHClient nhClient) {
    // Throws a NullPointerException with this message if the module method returns null, so every
    // DomainProvider handed out is non-null.
    return Preconditions.checkNotNull(module.provideDomainProvider(nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
