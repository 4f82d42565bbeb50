/*
 * Fills a DevicePlacementView's injected fields. injectMembers delegates to injectView, which sets
 * analytics through BaseView_MembersInjector and then writes the presenter and the coordinator
 * into the view's fields.
 */
package com.dorvovex.internetbox.ngti.internal.deviceplacement;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePlacementView_MembersInjector implements MembersInjector<DevicePlacementView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<DevicePlacementPresenter> presenterProvider;

  private Provider<DevicePlacementCoordinator> coordinatorProvider;

  public DevicePlacementView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<DevicePlacementPresenter> presenterProvider,
      Provider<DevicePlacementCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(DevicePlacementView instance) {
    injectView(instance);
  }

  /**
   * Each provider is queried at the moment of injection, in the order analytics, presenter,
   * coordinator.
   */
  public void injectView(DevicePlacementView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Writes the field directly, so DevicePlacementView.presenter and coordinator must not be
   * private. Both static setters let callers that already hold the values skip the providers.
   */
  public static void setPresenter(DevicePlacementView instance, DevicePlacementPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(DevicePlacementView instance, DevicePlacementCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
