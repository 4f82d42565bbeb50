/*
 * Dagger members injector that takes one instance from each provider and assigns the analytics,
 * presenter and coordinator fields of the view.
 */
package nl.symevan.homengti.internal.devicedetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DeviceDetailsView_MembersInjector
    implements MembersInjector {
  private Provider<Analytics> analyticsProvider;
  private Provider<DeviceDetailsPresenter> presenterProvider;
  private Provider<DeviceDetailsCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(Object target) {
    // The untyped entry point casts, so passing any other type throws ClassCastException.
    injectFields((DeviceDetailsView) target);
  }

  /**
   * Injects the analytics, presenter and coordinator into {@code target}.
   */
  public void injectFields(DeviceDetailsView target) {
    // Each call asks its provider again, so the provider's scope decides whether the view shares
    // instances with others.
    BaseView_MembersInjector.injectAnalytics(target, analyticsProvider.get());
    setPresenter(target, presenterProvider.get());
    setCoordinator(target, coordinatorProvider.get());
  }

  /**
   * The static setters write the view's public fields directly and can be used without an injector
   * instance.
   */
  public static void setPresenter(DeviceDetailsView instance, DeviceDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(
      DeviceDetailsView instance, DeviceDetailsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
