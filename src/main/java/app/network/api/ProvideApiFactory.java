/*
 * Dagger factory for the NetworkUtils of an ApiModule: get and the static provideNetworkUtils both
 * ask the module's provider, and a null result throws a NullPointerException with the check's
 * message instead of being returned.
 */
package app.network.api;

import app.api.model.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiFactory implements Factory<NetworkUtils> {
    /**
     * Only the module is kept, not its result, so each get calls the provider again.
     */
    public final ApiModule module;

    public ProvideApiFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public NetworkUtils get() {
        return provideNetworkUtils(module);
    }

    public static ProvideApiFactory create(ApiModule module) {
        return new ProvideApiFactory(module);
    }

    /** Proxies {@link ApiModule#provideNetworkUtils}, rejecting null. */
    public static NetworkUtils provideNetworkUtils(ApiModule instance) {
        return Preconditions.checkNotNull(
            instance.provideNetworkUtils(),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
