/*
 * Fills the injected fields of a BriviVikView from three providers. Analytics goes through the
 * BaseView injector, then the presenter and the coordinator are assigned directly.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is read once per injection. A cast to BriviVikView fails with ClassCastException
 * for any other instance.
 */
public final class BriviVikView_MembersInjector implements MembersInjector {
  private Provider<BriviVikCoordinator> coordinatorProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<BriviVikPresenter> presenterProvider;

  public BriviVikView_MembersInjector(Provider<BriviVikCoordinator> coordinatorProvider,
      Provider<Analytics> analyticsProvider, Provider<BriviVikPresenter> presenterProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectView((BriviVikView) instance);
  }

  public void injectView(BriviVikView instance) {
    // Order is analytics, then presenter, then coordinator.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Public and static so other injection code can set the field without an injector instance; the
   * direct assignment requires presenter and coordinator to be non-private fields of BriviVikView.
   */
  public static void setPresenter(BriviVikView instance, BriviVikPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(BriviVikView instance, BriviVikCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
