package app.network.api;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    public final ApiModule module;

    public final Provider<ApiClient> clientProvider;

    public ProvideOkHttpBuilderFactory(ApiModule module,
        Provider<ApiClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        return provideHttpClientBuilder(module, clientProvider.get());
    }

    public static ProvideOkHttpBuilderFactory create(ApiModule module,
        Provider<ApiClient> clientProvider) {
        return new ProvideOkHttpBuilderFactory(module, clientProvider);
    }

    /** Proxies {@link ApiModule#provideHttpClientBuilder}, rejecting null. */
    public static OkHttpClient.Builder provideHttpClientBuilder(ApiModule instance, ApiClient client) {
        return Preconditions.checkNotNull(
            instance.provideHttpClientBuilder(client),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
