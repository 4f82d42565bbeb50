/*
 * Dagger members injector for BoosterReceptionCheckView. It fills analytics through the base view
 * injector, coordinator and presenter through BaseBoosterWizardView's injector, and then the
 * view's own coordinator field. Each value comes from a provider get() at injection time. The
 * coordinator provider is queried twice, so unless its binding is scoped the two coordinator
 * fields may hold different objects.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterReceptionCheckView_MembersInjector implements MembersInjector<BoosterReceptionCheckView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> coordinatorProvider;

  private Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterReceptionCheckView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> coordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BoosterReceptionCheckView instance) {
    injectFields(instance);
  }

  /**
   * Base class fields are set before the subclass field, each with its own provider call.
   */
  public void injectFields(BoosterReceptionCheckView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.setCoordinator(instance, coordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.setPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Assigns the field directly, so coordinator must be visible to code in this package.
   */
  public static void injectCoordinator(BoosterReceptionCheckView instance, BoosterWizardCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
