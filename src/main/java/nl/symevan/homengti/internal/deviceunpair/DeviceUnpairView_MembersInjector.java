/*
 * Injects a DeviceUnpairView from three providers given at construction: analytics through the
 * base view's injector, then the presenter and coordinator written into the view's package-private
 * fields.
 */
package nl.symevan.homengti.internal.deviceunpair;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DeviceUnpairView_MembersInjector implements MembersInjector<DeviceUnpairView> {
    private Provider<Analytics> analyticsProvider;
    private Provider<DeviceUnpairPresenter> presenterProvider;
    private Provider<DeviceUnpairCoordinator> coordinatorProvider;

    /**
     * Providers are stored, not resolved, so nothing is built until a view is injected.
     */
    public DeviceUnpairView_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<DeviceUnpairPresenter> presenterProvider,
            Provider<DeviceUnpairCoordinator> coordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public void injectMembers(DeviceUnpairView instance) {
        injectFields(instance);
    }

    /**
     * Each provider's get runs once per call in the order analytics, presenter, coordinator.
     * injectMembers only forwards here, so both entry points do the same work.
     */
    public void injectFields(DeviceUnpairView instance) {
        BaseView_MembersInjector.injectAnalytics(instance, this.analyticsProvider.get());
        setPresenter(instance, this.presenterProvider.get());
        setCoordinator(instance, this.coordinatorProvider.get());
    }

    /**
     * The static setters let other injection code set a single field without building the whole
     * injector.
     */
    public static void setPresenter(DeviceUnpairView instance, DeviceUnpairPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setCoordinator(
            DeviceUnpairView instance, DeviceUnpairCoordinator coordinator) {
        instance.coordinator = coordinator;
    }
}
