/*
 * Injects a DeviceListErrorNoInternetView. The constructor stores three providers, injectMembers
 * casts the instance, and injectFields sets analytics through BaseView_MembersInjector before
 * assigning the presenter and the DeviceListErrorCoordinator. The presenter provider carries no
 * qualifier here, so which of the two DeviceListErrorModule bindings the view receives depends on
 * the provider passed to the constructor.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListErrorNoInternetView_MembersInjector
    implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<DeviceListErrorPresenter> presenterProvider;

  private Provider<DeviceListErrorCoordinator> coordinatorProvider;

  public DeviceListErrorNoInternetView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceListErrorPresenter> presenterProvider,
      Provider<DeviceListErrorCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((DeviceListErrorNoInternetView) instance);
  }

  public void injectFields(DeviceListErrorNoInternetView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Each call fetches from the providers anew, so two injected views may or may not share a
    // presenter, depending on what the provider returns.
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(
      DeviceListErrorNoInternetView instance, DeviceListErrorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(
      DeviceListErrorNoInternetView instance, DeviceListErrorCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
