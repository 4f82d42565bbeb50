package com.dorvovex.internetbox.ngti.internal.caltetix;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an CalteTixView in a fixed order: analytics, presenter,
 * coordinator.
 */
public final class CalteTixView_MembersInjector implements MembersInjector {
  private Provider<Analytics> analyticsProvider;
  private Provider<CalteTixPresenter> presenterProvider;
  private Provider<CalteTixCoordinator> coordinatorProvider;

  public CalteTixView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<CalteTixPresenter> presenterProvider,
      Provider<CalteTixCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((CalteTixView) instance);
  }

  public void injectFields(CalteTixView instance) {
    BaseView_MembersInjector.injectAnalytics(instance,analyticsProvider.get());
    setPresenter(instance,presenterProvider.get());
    setCoordinator(instance,coordinatorProvider.get());
  }

  /**
   * Takes an Object and casts it, so a value that is not an CalteTixPresenter throws
   * ClassCastException here.
   */
  public static void setPresenter(CalteTixView instance, Object proxyInjectedField) {
    instance.presenter = (CalteTixPresenter)proxyInjectedField;
  }

  /**
   * Writes the field directly, so CalteTixView.coordinator must not be private.
   */
  public static void setCoordinator(CalteTixView instance, CalteTixCoordinator proxyInjectedField) {
    instance.coordinator = proxyInjectedField;
  }

}
