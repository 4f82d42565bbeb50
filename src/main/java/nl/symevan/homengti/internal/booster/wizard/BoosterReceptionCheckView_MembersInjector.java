/*
 * Injects the reception check screen. injectFields sets analytics, then the base wizard view's
 * coordinator and presenter, and finally this class's own coordinator. coordinatorProvider.get is
 * called twice, so the two coordinator fields hold the same instance only if that provider returns
 * one.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterReceptionCheckView_MembersInjector implements MembersInjector<BoosterReceptionCheckView> {

    private Provider<BoosterWizardCoordinator> coordinatorProvider;

    private Provider<BoosterWizardPresenter> wizardPresenterProvider;

    private Provider<Analytics> analyticsProvider;

    @Override
    public void injectMembers(BoosterReceptionCheckView instance) {
        injectFields(instance);
    }

    public void injectFields(BoosterReceptionCheckView instance) {
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseBoosterWizardView_MembersInjector.setCoordinator(instance, coordinatorProvider.get());
        BaseBoosterWizardView_MembersInjector.setPresenter(instance, wizardPresenterProvider.get());
        setCoordinator(instance, coordinatorProvider.get());
    }

    /**
     * Fills the field declared on the reception check view itself, separate from the coordinator
     * set through the base wizard view's injector.
     */
    public static void setCoordinator(BoosterReceptionCheckView instance, BoosterWizardCoordinator coordinator) {
        instance.coordinator = coordinator;
    }
}
