/*
 * Dagger Factory that takes InternetBoxApi from its provider and passes it to
 * NetworkModule.provideNHWLANBoxInfoProvider to get an NHWLANBoxInfoProvider.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNHWLANBoInfoProviderFactory
    implements Factory<NHWLANBoxInfoProvider> {
  private final NetworkModule module;

  private final Provider<InternetBoxApi> apiProvider;

  public NetworkModule_ProvideNHWLANBoInfoProviderFactory(
      NetworkModule module, Provider<InternetBoxApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public NHWLANBoxInfoProvider get() {
    // The API provider is queried every time get() runs; this class stores no result.
    return provideNHWLANBoxInfoProvider(module, apiProvider.get());
  }

  public static NetworkModule_ProvideNHWLANBoInfoProviderFactory create(
      NetworkModule module, Provider<InternetBoxApi> apiProvider) {
    return new NetworkModule_ProvideNHWLANBoInfoProviderFactory(module, apiProvider);
  }

  public static NHWLANBoxInfoProvider provideNHWLANBoxInfoProvider(
      NetworkModule instance, InternetBoxApi api) {
    // A null from the module method ends here in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideNHWLANBoxInfoProvider(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
