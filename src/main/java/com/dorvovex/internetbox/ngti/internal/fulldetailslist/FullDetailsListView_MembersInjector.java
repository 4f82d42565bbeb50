/*
 * Gives a FullDetailsListView its three dependencies, each read from its own provider.
 * injectMembers casts the untyped object and hands it to injectFields. injectFields calls get() on
 * each provider once per injection, setting analytics first, then presenter, then coordinator. The
 * static setters write one field directly, so other code can assign the presenter or coordinator
 * alone without going through the providers.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullDetailsListView_MembersInjector implements MembersInjector {
    private Provider<Analytics> analyticsProvider;
    private Provider<FullDetailsListCoordinator> coordinatorProvider;
    private Provider<FullDetailsListPresenter> presenterProvider;

    /**
     * The parameters arrive in analytics, presenter, coordinator order, which is not the order of
     * the field declarations above.
     */
    public FullDetailsListView_MembersInjector(Provider<Analytics> analyticsProvider,
            Provider<FullDetailsListPresenter> presenterProvider,
            Provider<FullDetailsListCoordinator> coordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public void injectMembers(Object obj) {
        // A ClassCastException is thrown here if the object is not a FullDetailsListView.
        injectFields((FullDetailsListView) obj);
    }

    public void injectFields(FullDetailsListView fullDetailsListView) {
        // Analytics is assigned through BaseView_MembersInjector, not through a setter in this
        // class.
        BaseView_MembersInjector.injectAnalytics(fullDetailsListView, this.analyticsProvider.get());
        setPresenter(fullDetailsListView, this.presenterProvider.get());
        setCoordinator(fullDetailsListView, this.coordinatorProvider.get());
    }

    public static void setPresenter(FullDetailsListView fullDetailsListView, FullDetailsListPresenter fullDetailsListPresenter) {
        fullDetailsListView.presenter = fullDetailsListPresenter;
    }

    public static void setCoordinator(FullDetailsListView fullDetailsListView, FullDetailsListCoordinator fullDetailsListCoordinator) {
        fullDetailsListView.coordinator = fullDetailsListCoordinator;
    }
}
