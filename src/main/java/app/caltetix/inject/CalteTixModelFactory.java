/*
 * Dagger factory for CalteTixViewModel. Each get() reads the view, the NavigationState and the
 * IssueFetcher from their providers in that order, then hands them to
 * CalteTixModule.provideCalteTixViewModel. The static create and proxy methods let callers build
 * the factory or call the module without going through an instance.
 */
package app.caltetix.inject;

import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView;

import app.issue.fetch.IssueFetcher;
import app.symevan.internal.NavigationState;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Calls provideCalteTixViewModel with all three dependencies. A null result throws
 * NullPointerException with the message below.
 */
public final class CalteTixModelFactory implements Factory<CalteTixViewModel> {
    public final Provider<CalteTixView> fragmentProvider;

    /**
     * Named connectionTypeSourceProvider but typed as a NavigationState provider; its value
     * becomes the connectionTypeSource argument of the module method.
     */
    public final Provider<NavigationState> connectionTypeSourceProvider;

    /**
     * Its IssueFetcher is passed on as the repository argument that the view model's creation
     * lambda captures.
     */
    public final Provider<IssueFetcher> repositoryProvider;

    public CalteTixModelFactory(Provider<CalteTixView> fragmentProvider, Provider<NavigationState> connectionTypeSourceProvider, Provider<IssueFetcher> repositoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.connectionTypeSourceProvider = connectionTypeSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CalteTixViewModel get() {
        // Every get() queries all three providers again, so any reuse of instances depends on
        // those providers and not on this factory.
        return proxyProvideCalteTixViewModel(fragmentProvider.get(), connectionTypeSourceProvider.get(), repositoryProvider.get());
    }

    public static CalteTixModelFactory create(Provider<CalteTixView> fragmentProvider, Provider<NavigationState> connectionTypeSourceProvider, Provider<IssueFetcher> repositoryProvider) {
        return new CalteTixModelFactory(fragmentProvider, connectionTypeSourceProvider, repositoryProvider);
    }


    public static CalteTixViewModel proxyProvideCalteTixViewModel(CalteTixView fragment,
                                                                          NavigationState connectionTypeSource,
                                                                          IssueFetcher repository) {
        // The module passes connectionTypeSource and repository into the lambda that constructs
        // the view model.
        CalteTixViewModel provided = CalteTixModule.provideCalteTixViewModel(fragment, connectionTypeSource, repository);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
