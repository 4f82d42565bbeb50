/*
 * Dagger Factory that turns an NHClient from its provider into the DomainProvider made by
 * NetworkModule.provideDomainProvider, refusing a null result.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule.DomainProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDomainProviderFactory implements Factory<DomainProvider> {
  private final NetworkModule module;

  private final Provider<NHClient> clientProvider;

  public NetworkModule_ProvideDomainProviderFactory(
      NetworkModule module, Provider<NHClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public DomainProvider get() {
    // The client provider is asked on every get(), and this class holds no DomainProvider of its
    // own.
    return provideDomainProvider(module, clientProvider.get());
  }

  public static NetworkModule_ProvideDomainProviderFactory create(
      NetworkModule module, Provider<NHClient> clientProvider) {
    return new NetworkModule_ProvideDomainProviderFactory(module, clientProvider);
  }

  public static DomainProvider provideDomainProvider(NetworkModule instance, NHClient client) {
    // checkNotNull throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideDomainProvider(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
