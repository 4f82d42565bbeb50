/*
 * Dagger member injector for BoosterLoadingView: injectMembers pulls one instance from each
 * provider per call and assigns the view's package-private fields, first the analytics field
 * through BaseView_MembersInjector and then the presenter, coordinator and wizard coordinator.
 * Each static inject method sets a single field and can be called on its own.
 */
package nl.symevan.homengti.internal.booster.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;

public final class BoosterLoadingView_MembersInjector implements MembersInjector<BoosterLoadingView> {
  private final Provider<BoosterLoadingPresenter> presenterProvider;

  private final Provider<BoosterLoadingCoordinator> coordinatorProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public BoosterLoadingView_MembersInjector(Provider<BoosterLoadingPresenter> presenterProvider,
      Provider<BoosterLoadingCoordinator> coordinatorProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BoosterLoadingView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * The presenter arrives as Object and is cast, so passing anything other than a
   * BoosterLoadingPresenter fails here with a ClassCastException.
   */
  public static void injectPresenter(BoosterLoadingView instance,
      Object presenter) {
    instance.presenter = (BoosterLoadingPresenter) presenter;
  }

  public static void injectCoordinator(BoosterLoadingView instance,
      BoosterLoadingCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectWizardCoordinator(BoosterLoadingView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
