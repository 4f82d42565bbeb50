/*
 * Fills a DeviceListView's analytics, presenter and coordinator fields: injectMembers casts the
 * instance, and injectFields takes one value from each of the three provider fields, with
 * analytics going through BaseView_MembersInjector.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListView_MembersInjector implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<DeviceListPresenter> presenterProvider;

  private Provider<DeviceListCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((DeviceListView) instance);
  }

  public void injectFields(DeviceListView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * The static setters assign the view's fields directly, so they can also be called with values
   * built outside the providers.
   */
  public static void injectPresenter(DeviceListView instance, DeviceListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(DeviceListView instance, DeviceListCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
