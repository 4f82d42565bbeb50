/*
 * Dagger bindings for the connection-type screen. provideIssuesLoadingInteractor builds a new
 * interactor from InternetBoxApi and Settings on every call. The presenter is fetched through a
 * ViewModel provider tied to CalteTixView, and Settings reaches both the interactor and the
 * presenter.
 */
package nl.symevan.homengti.internal.caltetix;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class CalteTixModule {

    @Provides
    static IssuesLoadingInteractor provideIssuesLoadingInteractor(InternetBoxApi internetBoxApi,
                                                                  Settings settings) {
        return new IssuesLoadingInteractor(internetBoxApi, settings);
    }

    @Provides
    static CalteTixPresenter provideCalteTixPresenter(CalteTixView calteTixView,
                                                              Settings settings,
                                                              IssuesLoadingInteractor issuesLoadingInteractor) {
        // The lambda defers the work to createPresenter, so the presenter is built only when the
        // provider invokes its factory.
        return ViewModelUtils.createProvider(calteTixView, () -> createPresenter(settings, issuesLoadingInteractor))
                .get(CalteTixPresenter.class);
    }

    private static CalteTixPresenter createPresenter(Settings settings, IssuesLoadingInteractor issuesLoadingInteractor) {
        return new CalteTixPresenter(settings, issuesLoadingInteractor);
    }

}
