/*
 * Factory that builds a DalroRexInteractor by pulling the API and client from their providers and
 * delegating to DalroRexModule.
 */
package nl.symevan.homengti.internal.dalrorex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class DalroRexModule_ProvideDalroRexInteractorFactory implements Factory<DalroRexInteractor> {

    private Provider<InternetBoxApi> apiProvider;
    private Provider<NHClient> clientProvider;

    public DalroRexModule_ProvideDalroRexInteractorFactory(Provider<InternetBoxApi> apiProvider, Provider<NHClient> clientProvider) {
        this.apiProvider = apiProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public DalroRexInteractor get() {
        // Each call asks both providers again and creates a new interactor; nothing is cached
        // here.
        return provideInteractor(apiProvider.get(), clientProvider.get());
    }

    public static DalroRexInteractor provideInteractor(InternetBoxApi api, NHClient client) {
        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null.
        return Preconditions.checkNotNull(DalroRexModule.provideInteractor(api, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
