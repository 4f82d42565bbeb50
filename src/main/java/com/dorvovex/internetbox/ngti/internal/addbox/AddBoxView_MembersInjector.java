/*
 * Fills the injected fields of an AddBoxView in a fixed order: analytics through the BaseView
 * injector, then the presenter, then the coordinator. Each injection calls get() once on every
 * provider, so any sharing of instances depends on those providers.
 */
package com.dorvovex.internetbox.ngti.internal.addbox;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBoxView_MembersInjector implements MembersInjector {
  private Provider<Analytics> analyticsProvider;
  private Provider<AddBoxPresenter> presenterProvider;
  private Provider<AddBoxCoordinator> coordinatorProvider;

  public AddBoxView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AddBoxPresenter> presenterProvider, Provider<AddBoxCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast means any instance that is not an AddBoxView throws ClassCastException before any
    // field is set.
    injectFields((AddBoxView) instance);
  }

  public void injectFields(AddBoxView instance) {
    BaseView_MembersInjector.injectAnalytics(instance,analyticsProvider.get());
    setPresenter(instance,presenterProvider.get());
    setCoordinator(instance,coordinatorProvider.get());
  }

  /**
   * Assigns the field directly, so AddBoxView.presenter must be accessible from this package.
   */
  public static void setPresenter(AddBoxView instance, AddBoxPresenter proxyInjectedField) {
    instance.presenter = proxyInjectedField;
  }

  /**
   * Same direct assignment as setPresenter, so AddBoxView.coordinator must not be private either.
   */
  public static void setCoordinator(AddBoxView instance, AddBoxCoordinator proxyInjectedField) {
    instance.coordinator = proxyInjectedField;
  }

}
