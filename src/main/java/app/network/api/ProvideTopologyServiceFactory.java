package app.network.api;

import app.api.model.SahWsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTopologyServiceFactory implements Factory<TopologyService> {
    public final ApiModule module;

    public final Provider<SahWsService> apiProvider;

    public ProvideTopologyServiceFactory(ApiModule module,
        Provider<SahWsService> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public TopologyService get() {
        return provideTopologyService(module, apiProvider.get());
    }

    public static ProvideTopologyServiceFactory create(ApiModule module,
        Provider<SahWsService> apiProvider) {
        return new ProvideTopologyServiceFactory(module, apiProvider);
    }

    /** Proxies {@link ApiModule#provideTopologyService}, rejecting null. */
    public static TopologyService provideTopologyService(ApiModule instance, SahWsService api) {
        return Preconditions.checkNotNull(
            instance.provideTopologyService(api),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
