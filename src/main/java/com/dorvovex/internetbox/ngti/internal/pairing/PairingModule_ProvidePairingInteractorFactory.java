/*
 * Dagger factory for PairingInteractor: each get pulls a SahWsService from the provider and passes
 * it to PairingModule.providePairingInteractor. A null from the module method makes
 * Preconditions.checkNotNull fail with the given message.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import app.api.model.SahWsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PairingModule_ProvidePairingInteractorFactory implements Factory {

    private Provider<SahWsService> apiProvider;

    public PairingModule_ProvidePairingInteractorFactory(Provider<SahWsService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public PairingInteractor provideInstance() {
        return provide(apiProvider.get());
    }

    public static PairingInteractor provide(SahWsService api) {
        return Preconditions.checkNotNull(
                PairingModule.providePairingInteractor(api),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
