/*
 * Dagger members injector for BaseView. It asks the provider for an Analytics on each injectFields
 * call and writes it straight to the package-private field. That direct field access is why the
 * class sits in the BaseView package.
 */
package nl.symevan.homengti.internal;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.analytics.Analytics;

public final class BaseView_MembersInjector implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  public BaseView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked, so any object that is not a BaseView throws ClassCastException.
    injectFields((BaseView) instance);
  }

  public void injectFields(BaseView instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BaseView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
