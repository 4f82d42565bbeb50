/*
 * Injects the pairing base view. The constructor stores providers for the coordinator, presenter
 * and analytics. injectMembers forwards to injectFields, which sets analytics through the base
 * view's injector, then the coordinator, then the presenter. Each get call happens once per
 * injection, so the presenter's lifetime is decided by its provider, not here.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterPairingBaseView_MembersInjector implements MembersInjector<BoosterPairingBaseView> {

    private Provider<BoosterWizardCoordinator> coordinatorProvider;

    private Provider<BoosterPairingPresenter> presenterProvider;

    private Provider<Analytics> analyticsProvider;

    public BoosterPairingBaseView_MembersInjector(Provider<BoosterWizardCoordinator> coordinatorProvider,
            Provider<BoosterPairingPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
        this.coordinatorProvider = coordinatorProvider;
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(BoosterPairingBaseView instance) {
        injectFields(instance);
    }

    public void injectFields(BoosterPairingBaseView instance) {
        // Analytics goes first, as in the other injectors, before this class's own fields.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        setCoordinator(instance, coordinatorProvider.get());
        setPresenter(instance, presenterProvider.get());
    }

    public static void setCoordinator(BoosterPairingBaseView instance, BoosterWizardCoordinator coordinator) {
        instance.wizardCoordinator = coordinator;
    }

    /**
     * Public and static so it can be called with no injector instance; it writes the
     * package-private field directly.
     */
    public static void setPresenter(BoosterPairingBaseView instance, BoosterPairingPresenter presenter) {
        instance.presenter = presenter;
    }
}
