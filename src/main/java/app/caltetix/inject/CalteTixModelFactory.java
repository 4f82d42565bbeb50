package app.caltetix.inject;

import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView;

import app.issue.fetch.IssueFetcher;
import app.symevan.internal.NavigationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideCalteTixViewModel with all three dependencies. A null result throws
 * NullPointerException with the message below.
 */
public final class CalteTixModelFactory implements Factory<CalteTixViewModel> {

    public static CalteTixViewModel proxyProvideCalteTixViewModel(CalteTixView fragment,
                                                                          NavigationState connectionTypeSource,
                                                                          IssueFetcher repository) {
        CalteTixViewModel provided = CalteTixModule.provideCalteTixViewModel(fragment, connectionTypeSource, repository);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
