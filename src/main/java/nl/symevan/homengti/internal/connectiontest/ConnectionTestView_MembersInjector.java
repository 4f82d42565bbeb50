/*
 * Fills a ConnectionTestView's injected fields from three providers. injectMembers casts the
 * instance and calls injectView. injectView sets analytics through the base injector first and
 * then the presenter and coordinator, taking a fresh value from each provider on every call.
 */
package nl.symevan.homengti.internal.connectiontest;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class ConnectionTestView_MembersInjector implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<ConnectionTestPresenter> presenterProvider;

  private Provider<ConnectionTestCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(Object instance) {
    // An instance that is not a ConnectionTestView fails here with a ClassCastException.
    injectView((ConnectionTestView) instance);
  }

  public void injectView(ConnectionTestView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setPresenter(ConnectionTestView instance, ConnectionTestPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(ConnectionTestView instance,
      ConnectionTestCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
