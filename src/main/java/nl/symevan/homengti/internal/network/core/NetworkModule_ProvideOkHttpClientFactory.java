/*
 * Dagger Factory that builds the default OkHttpClient, via NetworkModule.provideOkHttpClient, from
 * the OkHttp builder its provider returns.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public OkHttpClient provideInstance() {
    // The builder is fetched per call, so the client reflects the builder's settings at the moment
    // get() runs.
    return provideOkHttpClient(module, builderProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module, OkHttpClient.Builder client) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(module.provideOkHttpClient(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
