/*
 * Dagger members injector that fills the view's analytics, presenter and coordinator fields, in
 * that order. Each value is fetched from its provider once per injection.
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DeviceDetailsHolderView_MembersInjector implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<DeviceDetailsHolderPresenter> presenterProvider;

  private Provider<DeviceDetailsHolderCoordinator> coordinatorProvider;

  public DeviceDetailsHolderView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceDetailsHolderPresenter> presenterProvider,
      Provider<DeviceDetailsHolderCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast means any object other than a DeviceDetailsHolderView fails with
    // ClassCastException.
    inject((DeviceDetailsHolderView) instance);
  }

  public void inject(DeviceDetailsHolderView instance) {
    // Analytics is set through BaseView's injector because that field belongs to the base class.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setPresenter(DeviceDetailsHolderView instance,
      DeviceDetailsHolderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(DeviceDetailsHolderView instance,
      DeviceDetailsHolderCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
