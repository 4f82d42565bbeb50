/*
 * Dagger module for the CalteTix screen. It builds an IssueFetcher from the SahWsService and the
 * NavigationState, and builds a CalteTixViewModel for a CalteTixView that receives that same kind
 * of NavigationState and fetcher.
 */
package app.caltetix.inject;

import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView;

import app.api.model.SahWsService;
import app.issue.fetch.IssueFetcher;
import app.symevan.internal.NavigationState;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CalteTixModule {

    @Provides
    public static IssueFetcher provideIssueRepository(SahWsService sahWsService,
                                                      NavigationState connectionTypeSource) {
        // There is no scope annotation, so every call constructs a new IssueFetcher.
        return new IssueFetcher(sahWsService, connectionTypeSource);
    }

    @Provides
    public static CalteTixViewModel provideCalteTixViewModel(CalteTixView view,
                                                                     NavigationState connectionTypeSource,
                                                                     IssueFetcher repository) {
        // The lambda captures both arguments and constructs the view model only when
        // ViewModelHelper invokes it.
        return ViewModelHelper.provideViewModel(view, () -> new CalteTixViewModel(connectionTypeSource, repository))
                .get(CalteTixViewModel.class);
    }
}
