/*
 * Dagger bindings for the issue details screen. The API feeds both interactors, and the presenter
 * is built from them plus the issue list stored in the view's arguments.
 */
package nl.symevan.homengti.internal.issuedetails;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class IssueDetailsModule {

    @Provides
    static IssueDetailsInteractor provideIssueDetailsInteractor(InternetBoxApi api) {
        return new IssueDetailsInteractor(api);
    }

    @Provides
    static IssuesLoadingInteractor provideIssuesLoadingInteractor(InternetBoxApi api, Settings settings) {
        return new IssuesLoadingInteractor(api, settings);
    }

    @Provides
    static IssueDetailsPresenter provideIssueDetailsPresenter(IssueDetailsInteractor interactor, IssuesLoadingInteractor issuesLoadingInteractor, IssueDetailsView target) {
        // The presenter comes from ViewModelUtils, keyed to the target fragment, with
        // createPresenter passed in as the factory. Construction is therefore left to that
        // provider.
        return ViewModelUtils
                .createProvider(target, () -> createPresenter(interactor, issuesLoadingInteractor, target))
                .get(IssueDetailsPresenter.class);
    }


    private static IssueDetailsPresenter createPresenter(IssueDetailsInteractor interactor,
                                                         IssuesLoadingInteractor issuesLoadingInteractor,
                                                               IssueDetailsView target) {
        // Requires non-null arguments that hold a parcelable list under "ISSUE_KEY"; the presenter
        // keeps that list and later rewrites it in place.
        return new IssueDetailsPresenter(interactor, issuesLoadingInteractor,
                target.getArguments().getParcelableArrayList("ISSUE_KEY"));
    }
}
