/*
 * Fills a PrileNoView's dependencies when Dagger injects it. Analytics goes through the shared
 * BaseView_MembersInjector, while the presenter and coordinator are written straight into the
 * view's fields. Each value is taken from its provider at the moment of injection.
 */
package com.dorvovex.internetbox.ngti.internal.prileno;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills analytics, presenter and coordinator on PrileNoView, so those fields must stay
 * non-private.
 */
public final class PrileNoView_MembersInjector implements MembersInjector<PrileNoView> {
  /**
   * There is one provider per injected member, queried on each injectMembers call rather than
   * cached, so repeated injection may hand out new objects.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<PrileNoPresenter> presenterProvider;

  private Provider<PrileNoCoordinator> coordinatorProvider;

  public PrileNoView_MembersInjector(Provider<Analytics> analyticsProvider,
          Provider<PrileNoPresenter> presenterProvider,
          Provider<PrileNoCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(PrileNoView instance) {
    // Analytics is set first, then the presenter, then the coordinator; all three writes happen in
    // this call.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Public and static so that other generated code can set just this member; it overwrites any
   * value the field already holds.
   */
  public static void injectPresenter(PrileNoView instance,
          PrileNoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(PrileNoView instance,
          PrileNoCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
