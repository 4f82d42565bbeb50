/*
 * Dagger members injector that fills a LedBehaviourView's fields from two providers.
 */
package nl.symevan.homengti.internal.ledbehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class LedBehaviourView_MembersInjector
    implements MembersInjector<LedBehaviourView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<LedBehaviourCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(LedBehaviourView instance) {
    injectFields(instance);
  }

  public void injectFields(LedBehaviourView instance) {
    // Sets the analytics field declared on the base view first, then the coordinator; each call
    // asks its provider for an instance at injection time.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(
      LedBehaviourView instance, LedBehaviourCoordinator coordinator) {
    // Works because the coordinator field is package-private and this class shares its package.
    instance.coordinator = coordinator;
  }
}
