/*
 * Fills an improvement view's dependencies. injectMembers pulls analytics, then the presenter,
 * then the coordinator from their providers and writes each onto the instance. The two static
 * methods each set one field from a value the caller already holds.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BriviVikImprovementView_MembersInjector implements MembersInjector<BriviVikImprovementView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<BriviVikImprovementPresenter> presenterProvider;

  private Provider<BriviVikImprovementCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(BriviVikImprovementView instance) {
    // Analytics is set through the base view's injector rather than by direct assignment like the
    // other two fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    instance.presenter = presenterProvider.get();
    instance.coordinator = coordinatorProvider.get();
  }

  public static void injectPresenter(BriviVikImprovementView instance, BriviVikImprovementPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(BriviVikImprovementView instance, BriviVikImprovementCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
