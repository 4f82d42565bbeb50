/*
 * Fills the fields of the mobile connection tips screen. injectMembers forwards to injectFields,
 * which first sets analytics through the base view's injector and then the wizard coordinator
 * through setCoordinator. Each provider's get is called once per injection.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterMobileConnectionTipsView_MembersInjector implements MembersInjector<BoosterMobileConnectionTipsView> {

    private Provider<Analytics> analyticsProvider;
    private Provider<BoosterWizardCoordinator> coordinatorProvider;

    @Override
    public void injectMembers(BoosterMobileConnectionTipsView instance) {
        injectFields(instance);
    }

    public void injectFields(BoosterMobileConnectionTipsView instance) {
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        setCoordinator(instance, coordinatorProvider.get());
    }

    /**
     * Writes the package-private field directly, so no reflection is needed.
     */
    public static void setCoordinator(BoosterMobileConnectionTipsView instance, BoosterWizardCoordinator coordinator) {
        instance.wizardCoordinator = coordinator;
    }
}
