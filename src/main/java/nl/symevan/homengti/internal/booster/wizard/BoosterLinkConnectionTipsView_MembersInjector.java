/*
 * Injects a BoosterLinkConnectionTipsView: analytics first, then the wizard coordinator. The view
 * extends BaseView directly, so it has no presenter field to set.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterLinkConnectionTipsView_MembersInjector implements MembersInjector<BoosterLinkConnectionTipsView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  @Override
  public void injectMembers(BoosterLinkConnectionTipsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  public static void injectWizardCoordinator(BoosterLinkConnectionTipsView instance, BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
