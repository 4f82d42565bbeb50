/*
 * Builds BoosterMainViewModel instances from three providers by delegating to BoosterMainModule.
 * get() reads every provider each time and passes the values to the static
 * createBoosterMainViewModel, which rejects a null result. The static methods let callers build
 * the view model directly from ready values.
 */
package app.booster.main;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import app.booster.status.BoosterStatusRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BoosterMainViewModelFactory implements Factory<BoosterMainViewModel> {
    public final Provider<BoosterLoadingView> providerProvider;

    public final Provider<BoosterStatusRepository> interactorProvider;

    public final Provider<NHClient> clientProvider;

    public BoosterMainViewModelFactory(Provider<BoosterLoadingView> providerProvider, Provider<BoosterStatusRepository> interactorProvider, Provider<NHClient> clientProvider) {
        this.providerProvider = providerProvider;
        this.interactorProvider = interactorProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public BoosterMainViewModel get() {
        // All three providers are queried on every get(), in the order view, repository, client.
        return createBoosterMainViewModel(providerProvider.get(), interactorProvider.get(), clientProvider.get());
    }

    public static BoosterMainViewModelFactory create(Provider<BoosterLoadingView> providerProvider, Provider<BoosterStatusRepository> interactorProvider, Provider<NHClient> clientProvider) {
        return new BoosterMainViewModelFactory(providerProvider, interactorProvider, clientProvider);
    }

    public static BoosterMainViewModel createBoosterMainViewModel(BoosterLoadingView provider, BoosterStatusRepository interactor, NHClient client) {
        // A null from the module makes checkNotNull throw NullPointerException with this message
        // instead of returning null.
        return Preconditions.checkNotNull(BoosterMainModule.provideBoosterMainViewModel(provider, interactor, client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
