/*
 * Fills a BoosterRepositioningView's injected fields from two providers: injectMembers casts the
 * untyped instance and delegates to injectFields, which sets the base-view analytics field through
 * BaseView_MembersInjector and then the wizard coordinator.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterRepositioningView_MembersInjector implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if any other type is passed in.
    injectFields((BoosterRepositioningView) instance);
  }

  public void injectFields(BoosterRepositioningView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());

    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(BoosterRepositioningView instance, BoosterWizardCoordinator coordinator) {
    instance.wizardCoordinator = coordinator;
  }
}
