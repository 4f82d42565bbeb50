/*
 * Dagger members injector that assigns an Analytics value from its provider to a BaseView's
 * analytics field on each injectMembers call; injectAnalytics does the same assignment statically.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseView_MembersInjector implements MembersInjector<BaseView> {
  private final Provider<Analytics> analyticsProvider;

  public BaseView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BaseView instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BaseView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
