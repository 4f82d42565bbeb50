/*
 * Dagger module wiring the issue details screen. The resolver and the fetcher are built from the
 * API service, and the view model receives both plus the fragment's issue list.
 */
package app.issuedetails;

import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;

import app.api.model.SahWsService;
import app.issue.fetch.IssueFetcher;
import app.symevan.internal.NavigationState;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class IssueDetailsModule {
    @Provides
    public static IssueResolver provideIssueResolver(SahWsService api) {
        return new IssueResolver(api);
    }

    @Provides
    public static IssueDetailsViewModel provideViewModel(IssueResolver resolver, IssueFetcher repository, IssueDetailsView view) {
        // The "ISSUE_KEY" list is read inside the supplier, so it is read only when the supplier
        // runs. replaceIssues later clears and refills this list in place, so it must be mutable.
        return ViewModelHelper.provideViewModel(view, () -> new IssueDetailsViewModel(resolver, repository, view.getArguments().getParcelableArrayList("ISSUE_KEY"))).get(IssueDetailsViewModel.class);
    }

    @Provides
    public static IssueFetcher provideIssueRepository(SahWsService api, NavigationState state) {
        return new IssueFetcher(api, state);
    }
}
