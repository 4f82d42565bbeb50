/*
 * Dagger Factory for the default InternetBoxApi: each get() pulls the Retrofit builder and the
 * domain provider from their providers and passes them to NetworkModule.provideApi.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiFactory implements Factory {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<NetworkModule.DomainProvider> domainProviderProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public NetworkModule_ProvideApiFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<NetworkModule.DomainProvider> domainProviderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.domainProviderProvider = domainProviderProvider;
  }

  /**
   * Dependencies are fetched when this is called, not when the factory is built, so the factory
   * holds no instance of its own; any reuse comes from the providers it was given.
   */
  public InternetBoxApi provideInstance() {
    return provideApi(module, retrofitBuilderProvider.get(), domainProviderProvider.get());
  }

  public static NetworkModule_ProvideApiFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<NetworkModule.DomainProvider> domainProviderProvider) {
    return new NetworkModule_ProvideApiFactory(module, retrofitBuilderProvider, domainProviderProvider);
  }

  public static InternetBoxApi provideApi(NetworkModule module, Retrofit.Builder retrofit,
      NetworkModule.DomainProvider domains) {
    // checkNotNull throws a NullPointerException with this message if provideApi returns null, so
    // a caller never receives a null API.
    return Preconditions.checkNotNull(module.provideApi(retrofit, domains), "Cannot return null from a non-@Nullable @Provides method");
  }
}
