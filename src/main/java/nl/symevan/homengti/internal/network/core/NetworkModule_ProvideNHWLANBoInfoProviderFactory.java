/*
 * Dagger Factory that builds an NHWLANBoxInfoProvider from the InternetBoxApi returned by its
 * provider, via NetworkModule.provideNHWLANBoxInfoProvider.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class NetworkModule_ProvideNHWLANBoInfoProviderFactory implements Factory {
  private final NetworkModule module;

  private final Provider<InternetBoxApi> apiProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public NetworkModule_ProvideNHWLANBoInfoProviderFactory(NetworkModule module,
      Provider<InternetBoxApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public NHWLANBoxInfoProvider provideInstance() {
    // The API is fetched from the provider on every call and passed straight to the module method;
    // the factory itself caches nothing.
    return provideNHWLANBoxInfoProvider(module, apiProvider.get());
  }

  public static NetworkModule_ProvideNHWLANBoInfoProviderFactory create(NetworkModule module,
      Provider<InternetBoxApi> apiProvider) {
    return new NetworkModule_ProvideNHWLANBoInfoProviderFactory(module, apiProvider);
  }

  public static NHWLANBoxInfoProvider provideNHWLANBoxInfoProvider(NetworkModule module,
      InternetBoxApi api) {
    // Throws a NullPointerException with this message if the module method returns null, so
    // callers always get a non-null provider.
    return Preconditions.checkNotNull(module.provideNHWLANBoxInfoProvider(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
