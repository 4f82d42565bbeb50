/*
 * Sets the analytics reporter field on a view through a Dagger members injector; injectMembers
 * rejects a null view with NullPointerException and asks the provider for a reporter on each call,
 * while the static helper assigns a supplied reporter directly.
 */
package app.symevan.internal;

import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewInjector implements MembersInjector<BaseView> {
  private final Provider<AnalyticsReporter> analyticsTrackerProvider;

  public BaseViewInjector(Provider<AnalyticsReporter> analyticsTrackerProvider) {
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(BaseView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called once per injection; whether views share one reporter depends on the provider's scope.
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }

  public static MembersInjector<BaseView> create(
      Provider<AnalyticsReporter> analyticsTrackerProvider) {
    return new BaseViewInjector(analyticsTrackerProvider); 
  }

  public static void injectAnalyticsTracker(BaseView instance,
      AnalyticsReporter analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
