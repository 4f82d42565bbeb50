/*
 * Fills a DevicePlacementView's injected fields from three providers: analytics through the base
 * view's injector, then the presenter and coordinator through the static setters.
 */
package nl.symevan.homengti.internal.deviceplacement;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DevicePlacementView_MembersInjector implements MembersInjector<DevicePlacementView> {
    private Provider<Analytics> analyticsProvider;
    private Provider<DevicePlacementPresenter> presenterProvider;
    private Provider<DevicePlacementCoordinator> coordinatorProvider;

    @Override
    public void injectMembers(DevicePlacementView instance) {
        injectFields(instance);
    }

    /**
     * Each provider's get runs once per call, in the order analytics, presenter, coordinator, so a
     * provider that builds new objects gives every injected view its own instance.
     */
    public void injectFields(DevicePlacementView instance) {
        BaseView_MembersInjector.injectAnalytics(instance, this.analyticsProvider.get());
        setPresenter(instance, this.presenterProvider.get());
        setCoordinator(instance, this.coordinatorProvider.get());
    }

    /**
     * The static setters write package-private fields directly, which is why this injector has to
     * sit in the view's package.
     */
    public static void setPresenter(DevicePlacementView instance, DevicePlacementPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setCoordinator(DevicePlacementView instance, DevicePlacementCoordinator coordinator) {
        instance.coordinator = coordinator;
    }
}
