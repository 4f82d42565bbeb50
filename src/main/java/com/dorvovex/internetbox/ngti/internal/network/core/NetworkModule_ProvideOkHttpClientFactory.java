/*
 * Dagger Factory that builds the default OkHttpClient by handing the builder from its provider to
 * NetworkModule.provideOkHttpClient.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Builder> builderProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module, Provider<Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is fetched again on each get(), and this class keeps no client.
    return provideOkHttpClient(module, builderProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module, Provider<Builder> builderProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Builder clientBuilder) {
    // A null client from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(clientBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
