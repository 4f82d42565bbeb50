/*
 * Dagger factory for the SahWsService bound under the 30-second timeout name. get() pulls a
 * UrlProvider, the ApiClient and the shared OkHttpClient.Builder from their providers and passes
 * them to ApiModule.provideTimeoutApi. A null result is rejected with a NullPointerException
 * carrying the message shown. Each get() runs the module method again. create builds the factory,
 * and the static provideTimeoutApi makes the same checked call with values given directly.
 */
package app.network.api;

import app.api.model.SahWsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TimeoutApiProvider implements Factory<SahWsService> {
    public final ApiModule module;

    public final Provider<ApiModule.UrlProvider> urlProviderProvider;

    public final Provider<ApiClient> apiClientProvider;

    public final Provider<OkHttpClient.Builder> builderProvider;

    public TimeoutApiProvider(
        ApiModule module,
        Provider<ApiModule.UrlProvider> urlProviderProvider,
        Provider<ApiClient> apiClientProvider,
        Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.urlProviderProvider = urlProviderProvider;
        this.apiClientProvider = apiClientProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public SahWsService get() {
        // Arguments follow provideTimeoutApi's order: URL provider, API client, then the HTTP
        // client builder.
        return
        Preconditions.checkNotNull(
            module.provideTimeoutApi(
                urlProviderProvider.get(), apiClientProvider.get(), builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TimeoutApiProvider create(
        ApiModule module,
        Provider<ApiModule.UrlProvider> urlProviderProvider,
        Provider<ApiClient> apiClientProvider,
        Provider<OkHttpClient.Builder> builderProvider) {
        return new TimeoutApiProvider(module, urlProviderProvider, apiClientProvider, builderProvider);
    }

    /**
     * Proxies {@link ApiModule#provideTimeoutApi(ApiModule.UrlProvider, ApiClient, OkHttpClient.Builder)}, rejecting null.
     */
    public static SahWsService provideTimeoutApi(
        ApiModule instance,
        ApiModule.UrlProvider urlResolver,
        ApiClient client,
        OkHttpClient.Builder httpClientBuilder) {
        return Preconditions.checkNotNull(
            instance.provideTimeoutApi(urlResolver, client, httpClientBuilder),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
