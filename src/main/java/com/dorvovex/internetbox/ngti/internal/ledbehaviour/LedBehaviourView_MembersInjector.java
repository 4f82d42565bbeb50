/*
 * Fills a LedBehaviourView's analytics and coordinator fields from two providers, calling each
 * provider's get() once per injection.
 */
package com.dorvovex.internetbox.ngti.internal.ledbehaviour;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LedBehaviourView_MembersInjector implements MembersInjector<LedBehaviourView> {
  private Provider<Analytics> analyticsProvider;
  private Provider<LedBehaviourCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(LedBehaviourView instance) {
    injectView(instance);
  }

  /**
   * Analytics is set through the shared base-view injector before the coordinator; setCoordinator
   * writes the view's field directly and can also be used on its own.
   */
  public void injectView(LedBehaviourView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setCoordinator(LedBehaviourView instance,
      LedBehaviourCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
