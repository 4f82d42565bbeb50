/*
 * Injects a BoosterSyraVanView: the inherited analytics, coordinator and presenter first, then the
 * view's own coordinator field.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterSyraVanView_MembersInjector implements MembersInjector<BoosterSyraVanView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private Provider<BoosterWizardPresenter> presenterProvider;

  @Override
  public void injectMembers(BoosterSyraVanView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectCoordinator(instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // wizardCoordinatorProvider.get() is called a second time here; whether both coordinator
    // fields point to one object depends on how that provider is scoped.
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  public static void injectWizardCoordinator(BoosterSyraVanView instance, BoosterWizardCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
