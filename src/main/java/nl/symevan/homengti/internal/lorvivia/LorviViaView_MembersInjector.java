/*
 * Fills a LorviViaView's injected fields from three providers given to the constructor.
 * injectMembers casts the instance and calls injectView. injectView sets analytics through the
 * base injector and then assigns presenter and coordinator through the static setters, asking each
 * provider again on every injection.
 */
package nl.symevan.homengti.internal.lorvivia;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class LorviViaView_MembersInjector implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<LorviViaPresenter> presenterProvider;

  private Provider<LorviViaCoordinator> coordinatorProvider;

  public LorviViaView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<LorviViaPresenter> presenterProvider,
      Provider<LorviViaCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectView((LorviViaView) instance);
  }

  public void injectView(LorviViaView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setPresenter(LorviViaView instance,
      LorviViaPresenter presenter) {
    // Assigns directly with no null check, so a null provider result is stored as is.
    instance.presenter = presenter;
  }

  public static void setCoordinator(LorviViaView instance,
      LorviViaCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
