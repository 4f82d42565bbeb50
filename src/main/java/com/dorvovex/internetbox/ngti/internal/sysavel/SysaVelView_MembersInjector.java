/*
 * Fills a SysaVelView's injected fields from three providers set in the constructor: analytics
 * through the shared BaseView_MembersInjector, then the presenter, then the coordinator. Each
 * provider is asked again on every injection, so what the view receives depends on each provider's
 * own scoping.
 */
package com.dorvovex.internetbox.ngti.internal.sysavel;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SysaVelView_MembersInjector implements MembersInjector<SysaVelView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<SysaVelPresenter> presenterProvider;

  private Provider<SysaVelCoordinator> coordinatorProvider;

  public SysaVelView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<SysaVelPresenter> presenterProvider,
      Provider<SysaVelCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(SysaVelView instance) {
    injectFields(instance);
  }


  public void injectFields(SysaVelView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Static field writes that need the view's presenter and coordinator fields to be reachable from
   * this package, so neither can be private.
   */
  public static void injectPresenter(SysaVelView instance, SysaVelPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(SysaVelView instance, SysaVelCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
