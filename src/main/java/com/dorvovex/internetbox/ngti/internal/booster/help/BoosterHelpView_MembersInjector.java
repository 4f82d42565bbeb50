/*
 * Injects a BoosterHelpView's dependencies: injectMembers delegates to injectView, which takes one
 * instance from each of the three providers given to the constructor and writes it onto the view.
 * The static setters assign the view's presenter and wizardCoordinator fields directly, so those
 * fields cannot be private and this class has to stay in the view's package.
 */
package com.dorvovex.internetbox.ngti.internal.booster.help;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterHelpView_MembersInjector implements MembersInjector<BoosterHelpView> {
    private Provider<Analytics> analyticsProvider;
    private Provider<BoosterHelpPresenter> presenterProvider;
    private Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

    public BoosterHelpView_MembersInjector(Provider<Analytics> analyticsProvider,
            Provider<BoosterHelpPresenter> presenterProvider,
            Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
        this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    }

    @Override
    public void injectMembers(BoosterHelpView instance) {
        injectView(instance);
    }

    /**
     * Analytics is set first through the base view's injector, then the presenter, then the wizard
     * coordinator; each provider is asked once for every view injected.
     */
    public void injectView(BoosterHelpView view) {
        BaseView_MembersInjector.injectAnalytics(view, analyticsProvider.get());
        setPresenter(view, presenterProvider.get());
        setWizardCoordinator(view, wizardCoordinatorProvider.get());
    }

    /**
     * Plain field writes with no null check, so a null presenter is stored as given.
     */
    public static void setPresenter(BoosterHelpView instance, BoosterHelpPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setWizardCoordinator(BoosterHelpView instance, BoosterWizardCoordinator wizardCoordinator) {
        instance.wizardCoordinator = wizardCoordinator;
    }
}
