/*
 * Dagger members injector for SyviLixView: injectMembers sets the base class's analytics through
 * BaseView_MembersInjector first, then the presenter, each taken from its provider.
 */
package nl.symevan.homengti.internal.pairing.syvilix;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class SyviLixView_MembersInjector implements MembersInjector<SyviLixView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<SyviLixPresenter> presenterProvider;

  @Override
  public void injectMembers(SyviLixView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SyviLixView instance, SyviLixPresenter presenter) {
    // This writes the package-private field directly, which works only because the injector sits
    // in the same package as SyviLixView.
    instance.presenter = presenter;
  }
}
