package app.network.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    public final ApiModule module;

    public final Provider<OkHttpClient> clientProvider;

    public final Provider<ApiClient> apiClientProvider;

    public ProvideRetrofitBuilderFactory(ApiModule module,
        Provider<OkHttpClient> clientProvider,
        Provider<ApiClient> apiClientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public Retrofit.Builder get() {
        return provideRetrofitBuilder(module, clientProvider.get(), apiClientProvider.get());
    }

    public static ProvideRetrofitBuilderFactory create(ApiModule module,
        Provider<OkHttpClient> clientProvider,
        Provider<ApiClient> apiClientProvider) {
        return new ProvideRetrofitBuilderFactory(module, clientProvider, apiClientProvider);
    }

    /** Proxies {@link ApiModule#provideRetrofitBuilder}, rejecting null. */
    public static Retrofit.Builder provideRetrofitBuilder(ApiModule instance, OkHttpClient client, ApiClient apiClient) {
        return Preconditions.checkNotNull(
            instance.provideRetrofitBuilder(client, apiClient),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
