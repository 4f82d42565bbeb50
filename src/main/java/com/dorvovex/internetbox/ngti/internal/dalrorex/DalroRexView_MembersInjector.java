/*
 * Fills a DalroRexView's injected members: analytics through the BaseView injector, then presenter
 * and coordinator by direct field writes. injectMembers calls each provider's get() once per
 * injection, so each view receives whatever those providers yield at that moment.
 */
package com.dorvovex.internetbox.ngti.internal.dalrorex;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

// Use this file to inject the view dependencies.
public final class DalroRexView_MembersInjector implements MembersInjector<DalroRexView> {
    private Provider<Analytics> analyticsProvider;
    private Provider<DalroRexPresenter> presenterProvider;
    private Provider<DalroRexCoordinator> coordinatorProvider;

    @Override
    public void injectMembers(DalroRexView instance) {
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectCoordinator(instance, coordinatorProvider.get());
    }

    public static void injectPresenter(DalroRexView instance, DalroRexPresenter presenter) {
        // The field is written directly, so presenter and coordinator must stay non-private fields
        // of DalroRexView.
        instance.presenter = presenter;
    }

    public static void injectCoordinator(DalroRexView instance, DalroRexCoordinator coordinator) {
        // Same direct field write as injectPresenter; injectMembers calls it after the presenter
        // has been set.
        instance.coordinator = coordinator;
    }
}
