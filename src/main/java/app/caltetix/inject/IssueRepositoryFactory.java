package app.caltetix.inject;

import app.api.model.SahWsService;
import app.issue.fetch.IssueFetcher;
import app.symevan.internal.NavigationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Rejects a null IssueFetcher from provideIssueRepository with a NullPointerException before
 * returning it.
 */
public final class IssueRepositoryFactory implements Factory<IssueFetcher> {

    public static IssueFetcher proxyProvideIssueRepository(SahWsService sahWsService,
                                                           NavigationState connectionTypeSource) {
        IssueFetcher provided = CalteTixModule.provideIssueRepository(sahWsService, connectionTypeSource);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
