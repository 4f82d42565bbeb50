/*
 * Fills the injected fields of a DeviceListErrorNoInternetView: analytics through the BaseView
 * injector, then the presenter and coordinator fields directly. The three providers are stored at
 * construction, and each one is asked for a value on every injectMembers call.
 */
package nl.symevan.homengti.internal.devicelist.error;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DeviceListErrorNoInternetView_MembersInjector implements MembersInjector<DeviceListErrorNoInternetView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeviceListErrorPresenter> presenterProvider;

  private final Provider<DeviceListErrorCoordinator> coordinatorProvider;

  public DeviceListErrorNoInternetView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceListErrorPresenter> presenterProvider,
      Provider<DeviceListErrorCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(DeviceListErrorNoInternetView instance) {
    // The static setters below write package-private fields, so they work only from within this
    // package.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(DeviceListErrorNoInternetView instance,
      DeviceListErrorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(DeviceListErrorNoInternetView instance,
      DeviceListErrorCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
