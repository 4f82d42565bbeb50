/*
 * Dagger members injector for DalreDexView: injectFields writes analytics through BaseView's
 * injector, then the presenter and coordinator fields, each taken from its provider at that
 * moment.
 */
package nl.symevan.homengti.internal.dalredex;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DalreDexView_MembersInjector implements MembersInjector {
    private Provider<Analytics> analyticsProvider;

    private Provider<DalreDexPresenter> presenterProvider;

    private Provider<DalreDexCoordinator> coordinatorProvider;

    @Override
    public void injectMembers(Object instance) {
        injectFields((DalreDexView) instance);
    }

    public void injectFields(DalreDexView instance) {
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectCoordinator(instance, coordinatorProvider.get());
    }

    /**
     * These static setters write the fields directly, so the target fields must not be private.
     */
    public static void injectPresenter(DalreDexView instance, DalreDexPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectCoordinator(DalreDexView instance, DalreDexCoordinator coordinator) {
        instance.coordinator = coordinator;
    }
}
