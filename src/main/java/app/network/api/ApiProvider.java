/*
 * Dagger factory for the default SahWsService. get() takes a Retrofit.Builder and a UrlProvider
 * from their providers and passes them to ApiModule.provideApi. If the module returns null, it
 * throws a NullPointerException with the message shown. The module method runs again on every
 * get(). create builds the factory, and the static provideApi makes the same null-checked call for
 * values supplied directly.
 */
package app.network.api;

import app.api.model.SahWsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiProvider implements Factory<SahWsService> {
    public final ApiModule module;

    public final Provider<Retrofit.Builder> builderProvider;

    public final Provider<ApiModule.UrlProvider> urlProviderProvider;

    public ApiProvider(
        ApiModule module,
        Provider<Retrofit.Builder> builderProvider,
        Provider<ApiModule.UrlProvider> urlProviderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.urlProviderProvider = urlProviderProvider;
    }

    @Override
    public SahWsService get() {
        return
        Preconditions.checkNotNull(
            module.provideApi(builderProvider.get(), urlProviderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiProvider create(
        ApiModule module,
        Provider<Retrofit.Builder> builderProvider,
        Provider<ApiModule.UrlProvider> urlProviderProvider) {
        return new ApiProvider(module, builderProvider, urlProviderProvider);
    }

    /** Proxies {@link ApiModule#provideApi(Retrofit.Builder, ApiModule.UrlProvider)}, rejecting null. */
    public static SahWsService provideApi(
        ApiModule instance, Retrofit.Builder builder, ApiModule.UrlProvider urlResolver) {
        return Preconditions.checkNotNull(
            instance.provideApi(builder, urlResolver),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
