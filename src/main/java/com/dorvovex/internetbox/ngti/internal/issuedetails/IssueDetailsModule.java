/*
 * Dagger bindings for the issue-details screen. Both interactors are built new on each request
 * from the InternetBoxApi (and Settings for the loading one). The presenter is requested through
 * ViewModelUtils for the view and the IssueDetailsPresenter class, with createPresenter supplying
 * the instance whenever a new one is needed.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import android.os.Bundle;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public abstract class IssueDetailsModule {

    @Provides
    static IssueDetailsInteractor provideIssueDetailsInteractor(InternetBoxApi api) {
        return new IssueDetailsInteractor(api);
    }

    @Provides
    static IssuesLoadingInteractor provideIssuesLoadingInteractor(InternetBoxApi api, Settings settings){
        return new IssuesLoadingInteractor(api, settings);
    }

    @Provides
    static IssueDetailsPresenter provideIssueDetailsPresenter(
            IssueDetailsInteractor interactor,
            IssuesLoadingInteractor loadingInteractor,
            IssueDetailsView view) {

        return ViewModelUtils.of(view, () -> createPresenter(interactor, loadingInteractor, view))
                .get(IssueDetailsPresenter.class);
    }

    /**
     * Reads the issue list that IssueDetailsCoordinator put in the fragment arguments under
     * ISSUE_KEY. A null bundle makes this throw NullPointerException. The returned ArrayList
     * becomes the presenter's working list, which the presenter later clears and refills, so it
     * has to stay modifiable.
     */
    private static IssueDetailsPresenter createPresenter(IssueDetailsInteractor interactor, IssuesLoadingInteractor loadingInteractor, IssueDetailsView view) {
        Bundle arguments = view.getArguments();

        //noinspection ConstantConditions
        ArrayList<Issue> issues = arguments.getParcelableArrayList("ISSUE_KEY");

        return new IssueDetailsPresenter(interactor, loadingInteractor, issues);
    }
}
