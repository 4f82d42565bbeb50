/*
 * Dagger members injector that sets the analytics field of a BaseDialogFragment; injectMembers
 * takes one value from the provider per call, and the static injectAnalytics sets it directly for
 * callers that already hold one.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  public BaseDialogFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BaseDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
