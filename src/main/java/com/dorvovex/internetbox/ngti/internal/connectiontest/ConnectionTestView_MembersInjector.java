/*
 * Injects a ConnectionTestView in a fixed order: analytics through BaseView_MembersInjector, then
 * the presenter, then the coordinator, each fetched from its provider once per injectMembers call.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontest;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionTestView_MembersInjector implements MembersInjector<ConnectionTestView> {
  private Provider<Analytics> analyticsProvider;
  private Provider<ConnectionTestPresenter> presenterProvider;
  private Provider<ConnectionTestCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(ConnectionTestView instance) {
    injectFields(instance);
  }

  public void injectFields(ConnectionTestView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Static and writing the field directly, so presenter must not be private in ConnectionTestView;
   * the same holds for coordinator below.
   */
  public static void setPresenter(ConnectionTestView instance, ConnectionTestPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(ConnectionTestView instance, ConnectionTestCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
