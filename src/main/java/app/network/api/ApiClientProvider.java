/*
 * Dagger factory for ApiClient. get() takes an NHClient and a UrlProvider from their providers and
 * hands them to ApiModule.provideApiClient. A null result is rejected with a NullPointerException
 * carrying the message shown. Each get() runs the module method again. create builds the factory,
 * and the static provideApiClient makes the same null-checked call with values passed in directly.
 */
package app.network.api;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientProvider implements Factory<ApiClient> {
    public final ApiModule module;

    public final Provider<NHClient> clientProvider;

    public final Provider<ApiModule.UrlProvider> urlProviderProvider;

    public ApiClientProvider(
        ApiModule module,
        Provider<NHClient> clientProvider,
        Provider<ApiModule.UrlProvider> urlProviderProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.urlProviderProvider = urlProviderProvider;
    }

    @Override
    public ApiClient get() {
        return
        Preconditions.checkNotNull(
            module.provideApiClient(clientProvider.get(), urlProviderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiClientProvider create(
        ApiModule module,
        Provider<NHClient> clientProvider,
        Provider<ApiModule.UrlProvider> urlProviderProvider) {
        return new ApiClientProvider(module, clientProvider, urlProviderProvider);
    }

    /** Proxies {@link ApiModule#provideApiClient(NHClient, ApiModule.UrlProvider)}, rejecting null. */
    public static ApiClient provideApiClient(
        ApiModule instance, NHClient client, ApiModule.UrlProvider urlProvider) {
        return Preconditions.checkNotNull(
            instance.provideApiClient(client, urlProvider),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
