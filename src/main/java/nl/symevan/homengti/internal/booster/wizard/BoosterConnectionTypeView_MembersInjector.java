/*
 * Injects a BoosterConnectionTypeView. The inherited analytics, coordinator and presenter fields
 * are set through the base injectors' static methods, and the view's own Settings field is set
 * last. This keeps the superclass-first order of the class hierarchy.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterConnectionTypeView_MembersInjector implements MembersInjector<BoosterConnectionTypeView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private Provider<BoosterWizardPresenter> presenterProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public void injectMembers(BoosterConnectionTypeView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectCoordinator(instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Writes the package-visible settings field directly.
   */
  public static void injectSettings(BoosterConnectionTypeView instance, Settings settings) {
    instance.settings = settings;
  }
}
