/*
 * Dagger bindings for the CalteTix screen. The module builds an IssuesLoadingInteractor from the
 * API and settings, then obtains a CalteTixPresenter through ViewModelUtils.of, tied to the view.
 * A lambda hands construction of the presenter over to ViewModelUtils.
 */
package com.dorvovex.internetbox.ngti.internal.caltetix;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CalteTixModule {

    @Provides
    static IssuesLoadingInteractor provideIssuesLoadingInteractor(InternetBoxApi api, Settings settings) {
        // Constructs a new interactor on every call; this module gives it no scope.
        return new IssuesLoadingInteractor(api, settings);
    }

    @Provides
    static CalteTixPresenter provideCalteTixPresenter(CalteTixView calteTixView, Settings settings, IssuesLoadingInteractor interactor) {
        return ViewModelUtils.of(calteTixView, () -> createPresenter(settings, interactor)).get(CalteTixPresenter.class);
    }

    /**
     * Kept as a separate method so the lambda can capture settings and interactor and reach the
     * package-private CalteTixPresenter constructor.
     */
    private static CalteTixPresenter createPresenter(Settings settings, IssuesLoadingInteractor interactor)
    {
        return new CalteTixPresenter(settings, interactor);
    }
}
