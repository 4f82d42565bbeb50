/*
 * Fills a DeviceDetailsHolderView's injected fields from three providers. injectMembers casts the
 * untyped instance and calls injectFields, which sets the analytics field through
 * BaseView_MembersInjector and then sets the presenter and coordinator fields directly. Each
 * injectFields call fetches a value from every provider, so whether views share a presenter or
 * coordinator depends on how those providers are built.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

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
    // Passing an object of any other type throws ClassCastException here.
    injectFields((DeviceDetailsHolderView) instance);
  }

  public void injectFields(DeviceDetailsHolderView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * These static setters write the view's package-visible fields directly, which only works
   * because this class sits in the view's package.
   */
  public static void injectPresenter(
      DeviceDetailsHolderView instance, DeviceDetailsHolderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(
      DeviceDetailsHolderView instance, DeviceDetailsHolderCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
