/*
 * Injects a DeviceDetailsView: first the analytics field through BaseView's injector, then the
 * presenter and coordinator fields. Each injectMembers call reads a new value from every provider,
 * in that order. The static setters assign the two fields directly, so those fields must stay
 * visible within this package.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailsView_MembersInjector implements MembersInjector<DeviceDetailsView> {
  public DeviceDetailsView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceDetailsPresenter> presenterProvider,
      Provider<DeviceDetailsCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(DeviceDetailsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setPresenter(
      DeviceDetailsView instance, DeviceDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(
      DeviceDetailsView instance, DeviceDetailsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  private Provider<Analytics> analyticsProvider;

  private Provider<DeviceDetailsPresenter> presenterProvider;

  private Provider<DeviceDetailsCoordinator> coordinatorProvider;
}
