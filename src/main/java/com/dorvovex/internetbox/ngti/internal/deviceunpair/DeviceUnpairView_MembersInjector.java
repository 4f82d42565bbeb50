/*
 * Dagger members injector for DeviceUnpairView. It sets analytics through
 * BaseView_MembersInjector, then the presenter, then the coordinator, and takes each value from
 * its provider at the moment of injection. The static helpers write the view's fields directly, so
 * those fields must not be private and must be visible from this package.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceUnpairView_MembersInjector implements MembersInjector<DeviceUnpairView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<DeviceUnpairPresenter> presenterProvider;

  private Provider<DeviceUnpairCoordinator> coordinatorProvider;

  public DeviceUnpairView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceUnpairPresenter> presenterProvider,
      Provider<DeviceUnpairCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(DeviceUnpairView instance) {
    injectView(instance);
  }

  /**
   * Each provider is asked once per call, so the view gets whatever instance that provider hands
   * out at this moment.
   */
  public void injectView(DeviceUnpairView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Static, so a field can be set without an injector instance or any provider.
   */
  public static void injectPresenter(DeviceUnpairView instance, DeviceUnpairPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(DeviceUnpairView instance,
      DeviceUnpairCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
