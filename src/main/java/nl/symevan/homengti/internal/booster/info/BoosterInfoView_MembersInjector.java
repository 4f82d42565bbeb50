/*
 * Fills BoosterInfoView's injected fields from three Providers. Analytics goes through the
 * BaseView injector, then the presenter and the wizard coordinator are set directly on
 * package-visible fields. Every injection calls get() on each provider again.
 */
package nl.symevan.homengti.internal.booster.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;

public final class BoosterInfoView_MembersInjector implements MembersInjector {
  private Provider<BoosterInfoPresenter> presenterProvider;

  private Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * The constructor order (analytics, presenter, coordinator) differs from the field order, so
   * callers must pass the providers in this parameter order.
   */
  public BoosterInfoView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterInfoPresenter> presenterProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Unchecked cast: only BoosterInfoView instances may be passed here.
    injectFields((BoosterInfoView) instance);
  }

  public void injectFields(BoosterInfoView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  public static void setPresenter(
      BoosterInfoView instance, BoosterInfoPresenter presenter) {
    // Writes the field directly, which is why presenter and wizardCoordinator in BoosterInfoView
    // are not private.
    instance.presenter = presenter;
  }

  public static void setWizardCoordinator(
      BoosterInfoView instance, BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
