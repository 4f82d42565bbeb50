/*
 * Dagger factory for the UrlProvider. get() passes the NHClient from its provider to
 * ApiModule.provideUrlResolver and rejects a null result with a NullPointerException. create
 * builds the factory. The static provideUrlProvider makes the same null-checked call for a client
 * given directly, even though its name differs from the module method's.
 */
package app.network.api;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrlProviderProvider implements Factory<ApiModule.UrlProvider> {
    public final ApiModule module;

    public final Provider<NHClient> clientProvider;

    public UrlProviderProvider(ApiModule module, Provider<NHClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public ApiModule.UrlProvider get() {
        return
        Preconditions.checkNotNull(
            module.provideUrlResolver(clientProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UrlProviderProvider create(ApiModule module, Provider<NHClient> clientProvider) {
        return new UrlProviderProvider(module, clientProvider);
    }

    /** Proxies {@link ApiModule#provideUrlResolver(NHClient)}, rejecting null. */
    public static ApiModule.UrlProvider provideUrlProvider(ApiModule instance, NHClient client) {
        return Preconditions.checkNotNull(
            instance.provideUrlResolver(client),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
