/*
 * Fills a DalroRexView's injected fields: analytics through the base injector, then the presenter
 * and the coordinator, each taken from its provider on every call.
 */
package nl.symevan.homengti.internal.dalrorex;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DalroRexView_MembersInjector implements MembersInjector<DalroRexView> {

    private Provider<Analytics> analyticsProvider;
    private Provider<DalroRexPresenter> presenterProvider;
    private Provider<DalroRexCoordinator> coordinatorProvider;

    @Override
    public void injectMembers(DalroRexView instance) {
        injectView(instance);
    }

    public void injectView(DalroRexView instance) {
        // The base class's analytics field is set first, then the fields declared in this view.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        setPresenter(instance, presenterProvider.get());
        setCoordinator(instance, coordinatorProvider.get());
    }

    /**
     * These static setters assign the package-visible fields directly and need no injector
     * instance.
     */
    public static void setPresenter(DalroRexView instance, DalroRexPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setCoordinator(DalroRexView instance, DalroRexCoordinator coordinator) {
        instance.coordinator = coordinator;
    }
}
