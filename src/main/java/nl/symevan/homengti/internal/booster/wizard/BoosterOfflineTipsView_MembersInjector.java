/*
 * Injects the offline tips screen. The constructor stores the two providers, injectMembers
 * forwards to injectFields, and injectFields sets analytics on the base view before assigning the
 * wizard coordinator. A value is pulled from each provider on every injection, so whether screens
 * share an instance depends on how those providers are scoped.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterOfflineTipsView_MembersInjector implements MembersInjector<BoosterOfflineTipsView> {

    private Provider<Analytics> analyticsProvider;
    private Provider<BoosterWizardCoordinator> coordinatorProvider;

    public BoosterOfflineTipsView_MembersInjector(Provider<Analytics> analyticsProvider,
            Provider<BoosterWizardCoordinator> coordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public void injectMembers(BoosterOfflineTipsView instance) {
        injectFields(instance);
    }

    public void injectFields(BoosterOfflineTipsView instance) {
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        setCoordinator(instance, coordinatorProvider.get());
    }

    /**
     * Assigns the package-private field directly; being public and static, it can be called
     * without an injector instance.
     */
    public static void setCoordinator(BoosterOfflineTipsView instance, BoosterWizardCoordinator coordinator) {
        instance.wizardCoordinator = coordinator;
    }
}
