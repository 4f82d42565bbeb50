/*
 * Dagger factory for IssueFetcher. Each get() reads the SahWsService and the NavigationState from
 * their providers and hands them to CalteTixModule.provideIssueRepository, which constructs a new
 * fetcher. The result is null-checked before it is returned, so get() never yields null.
 */
package app.caltetix.inject;

import app.api.model.SahWsService;
import app.issue.fetch.IssueFetcher;
import app.symevan.internal.NavigationState;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class IssueRepositoryFactory implements Factory<IssueFetcher> {
    public final Provider<SahWsService> sahWsServiceProvider;

    public final Provider<NavigationState> connectionTypeSourceProvider;

    public IssueRepositoryFactory(Provider<SahWsService> sahWsServiceProvider, Provider<NavigationState> connectionTypeSourceProvider) {
        this.sahWsServiceProvider = sahWsServiceProvider;
        this.connectionTypeSourceProvider = connectionTypeSourceProvider;
    }

    @Override
    public IssueFetcher get() {
        // Both providers are queried on every get(), so each call returns a distinct IssueFetcher
        // built from the providers' current values.
        return proxyProvideIssueRepository(sahWsServiceProvider.get(), connectionTypeSourceProvider.get());
    }

    public static IssueRepositoryFactory create(Provider<SahWsService> sahWsServiceProvider, Provider<NavigationState> connectionTypeSourceProvider) {
        return new IssueRepositoryFactory(sahWsServiceProvider, connectionTypeSourceProvider);
    }


    public static IssueFetcher proxyProvideIssueRepository(SahWsService sahWsService,
                                                           NavigationState connectionTypeSource) {
        IssueFetcher provided = CalteTixModule.provideIssueRepository(sahWsService, connectionTypeSource);
        // Throws NullPointerException with this message if the module method returns null.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
