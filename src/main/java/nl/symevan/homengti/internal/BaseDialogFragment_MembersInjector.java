/*
 * Dagger members injector for BaseDialogFragment. It asks the provider for an Analytics and
 * assigns it straight to the package-private field, which is why this class sits in the same
 * package.
 */
package nl.symevan.homengti.internal;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.analytics.Analytics;

public final class BaseDialogFragment_MembersInjector
    implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  @Override
  public void injectMembers(Object instance) {
    // The instance is cast without a check, so passing any type other than BaseDialogFragment
    // throws ClassCastException.
    injectFields((BaseDialogFragment) instance);
  }

  public void injectFields(BaseDialogFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BaseDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
