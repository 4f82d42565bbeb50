/*
 * Dagger members injector for the device list view. inject sets analytics through BaseView's
 * injector, then sets the presenter and the coordinator. Each value is fetched from its provider
 * on every injection.
 */
package nl.symevan.homengti.internal.devicelist;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DeviceListView_MembersInjector implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<DeviceListPresenter> presenterProvider;

  private Provider<DeviceListCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast means any object other than a DeviceListView fails with ClassCastException.
    inject((DeviceListView) instance);
  }

  public void inject(DeviceListView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setPresenter(DeviceListView instance, DeviceListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(DeviceListView instance, DeviceListCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
