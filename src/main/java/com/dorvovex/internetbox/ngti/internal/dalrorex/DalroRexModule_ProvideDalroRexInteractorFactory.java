/*
 * Dagger factory that builds a DalroRexInteractor through DalroRexModule.provideInteractor. get()
 * resolves both providers on each call, and because the module method constructs a new interactor
 * every time, each call returns a new instance.
 */
package com.dorvovex.internetbox.ngti.internal.dalrorex;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalroRexModule_ProvideDalroRexInteractorFactory implements Factory<DalroRexInteractor> {
    private Provider<InternetBoxApi> apiProvider;
    private Provider<NHClient> clientProvider;

    public DalroRexModule_ProvideDalroRexInteractorFactory(Provider<InternetBoxApi> apiProvider, Provider<NHClient> clientProvider) {
        this.apiProvider = apiProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public DalroRexInteractor get() {
        return provideInteractor(apiProvider.get(), clientProvider.get());
    }

    public static DalroRexInteractor provideInteractor(InternetBoxApi api, NHClient client) {
        // Throws with the given message if the module method returns null, as the non-nullable
        // @Provides contract requires.
        return Preconditions.checkNotNull(
                DalroRexModule.provideInteractor(api, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
