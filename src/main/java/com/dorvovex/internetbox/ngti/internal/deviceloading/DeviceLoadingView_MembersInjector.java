/*
 * Fills a DeviceLoadingView's injected fields. injectMembers delegates to injectView, which sets
 * analytics through BaseView_MembersInjector and then writes the presenter and the coordinator
 * straight into the view.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceLoadingView_MembersInjector implements MembersInjector<DeviceLoadingView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<DeviceLoadingPresenter> presenterProvider;

  private Provider<DeviceLoadingCoordinator> coordinatorProvider;

  public DeviceLoadingView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceLoadingPresenter> presenterProvider,
      Provider<DeviceLoadingCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(DeviceLoadingView instance) {
    injectView(instance);
  }

  /**
   * Each provider is queried at the moment of injection, in the order analytics, presenter,
   * coordinator.
   */
  public void injectView(DeviceLoadingView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Writes the field directly, so DeviceLoadingView.presenter must not be private. The static form
   * lets callers that already hold a presenter skip the provider.
   */
  public static void setPresenter(DeviceLoadingView instance, DeviceLoadingPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write for the coordinator field, which also needs at least package visibility.
   */
  public static void setCoordinator(DeviceLoadingView instance, DeviceLoadingCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
