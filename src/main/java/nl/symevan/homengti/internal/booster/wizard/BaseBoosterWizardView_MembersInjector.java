/*
 * Fills the injected fields of a BaseBoosterWizardView from three providers. Analytics is set
 * through the BaseView injector first, then the coordinator, then the presenter. Subclass
 * injectors call the static inject methods, so inherited fields are set the same way for every
 * wizard screen.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BaseBoosterWizardView_MembersInjector implements MembersInjector<BaseBoosterWizardView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private Provider<BoosterWizardPresenter> presenterProvider;

  public BaseBoosterWizardView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseBoosterWizardView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Each field takes its own get() from its provider; whether repeated calls return one shared
    // instance depends on how the provider is bound.
    injectCoordinator(instance, wizardCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectCoordinator(BaseBoosterWizardView instance, BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }

  /**
   * Takes Object and casts it, so an argument that is not a BoosterWizardPresenter fails with
   * ClassCastException during injection.
   */
  public static void injectPresenter(BaseBoosterWizardView instance, Object presenter) {
    instance.presenter = (BoosterWizardPresenter) presenter;
  }
}
