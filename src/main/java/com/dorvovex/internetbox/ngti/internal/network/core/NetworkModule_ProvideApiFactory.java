/*
 * Dagger Factory that produces InternetBoxApi by taking a Retrofit.Builder and a DomainProvider
 * from their providers and passing them to NetworkModule.provideApi. The static create and
 * provideApi methods let callers build the factory, or run the provision, without holding an
 * instance.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule.DomainProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit.Builder;

public final class NetworkModule_ProvideApiFactory implements Factory<InternetBoxApi> {
  private final NetworkModule module;

  private final Provider<Builder> retrofitBuilderProvider;

  private final Provider<DomainProvider> domainProviderProvider;

  public NetworkModule_ProvideApiFactory(
      NetworkModule module,
      Provider<Builder> retrofitBuilderProvider,
      Provider<DomainProvider> domainProviderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.domainProviderProvider = domainProviderProvider;
  }

  @Override
  public InternetBoxApi get() {
    // Both providers are queried on every call and no result is kept, so any caching of the API is
    // done by whatever wraps this factory.
    return provideApi(module, retrofitBuilderProvider.get(), domainProviderProvider.get());
  }

  public static NetworkModule_ProvideApiFactory create(
      NetworkModule module,
      Provider<Builder> retrofitBuilderProvider,
      Provider<DomainProvider> domainProviderProvider) {
    return new NetworkModule_ProvideApiFactory(
        module, retrofitBuilderProvider, domainProviderProvider);
  }

  public static InternetBoxApi provideApi(
      NetworkModule instance, Builder retrofitBuilder, DomainProvider domainProvider) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null, so null never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.provideApi(retrofitBuilder, domainProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
