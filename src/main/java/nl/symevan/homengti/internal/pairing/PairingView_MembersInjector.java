/*
 * Dagger members injector for PairingView. It fills the analytics field through the base view's
 * injector, then sets the presenter and coordinator, reading each one from its provider on every
 * injectMembers call.
 */
package nl.symevan.homengti.internal.pairing;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

@SuppressWarnings("unchecked, rawtypes")
public final class PairingView_MembersInjector implements MembersInjector<PairingView> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<PairingPresenter> presenterProvider;

    private final Provider<PairingCoordinator> coordinatorProvider;

    public PairingView_MembersInjector(Provider<Analytics> analyticsProvider,
                                       Provider<PairingPresenter> presenterProvider,
                                       Provider<PairingCoordinator> coordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public void injectMembers(PairingView instance) {
        // The analytics field belongs to the base view, so its setter is used rather than a direct
        // write.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectCoordinator(instance, coordinatorProvider.get());
    }

    /**
     * A static setter, so the field can be set without building an injector. It writes the
     * package-private field directly.
     */
    public static void injectPresenter(PairingView instance, PairingPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectCoordinator(PairingView instance, PairingCoordinator coordinator) {
        instance.coordinator = coordinator;
    }
}
