package app.network.api;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    public final ApiModule module;

    public final Provider<OkHttpClient.Builder> builderProvider;

    public ProvideOkHttpClientFactory(ApiModule module,
        Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideHttpClient(module, builderProvider.get());
    }

    public static ProvideOkHttpClientFactory create(ApiModule module,
        Provider<OkHttpClient.Builder> builderProvider) {
        return new ProvideOkHttpClientFactory(module, builderProvider);
    }

    /** Proxies {@link ApiModule#provideHttpClient}, rejecting null. */
    public static OkHttpClient provideHttpClient(ApiModule instance, OkHttpClient.Builder builder) {
        return Preconditions.checkNotNull(
            instance.provideHttpClient(builder),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
