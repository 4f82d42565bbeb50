/*
 * Fills a BoosterHelpView's injected fields from three providers: analytics through
 * BaseView_MembersInjector, then the presenter, then the wizard coordinator. Each injection calls
 * every provider's get exactly once.
 */
package nl.symevan.homengti.internal.booster.help;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;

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

  /**
   * Dagger calls this once the view object exists; it only delegates to injectBoosterHelpView.
   */
  @Override
  public void injectMembers(BoosterHelpView instance) {
    injectBoosterHelpView(instance);
  }

  public void injectBoosterHelpView(BoosterHelpView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * Writes the field directly, so BoosterHelpView.presenter must stay non-private and in this
   * package.
   */
  public static void setPresenter(BoosterHelpView instance, BoosterHelpPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write as setPresenter, so wizardCoordinator must keep package access as well.
   */
  public static void setWizardCoordinator(BoosterHelpView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
