/*
 * Fills the injected fields of a DeviceListErrorNoLocalNetworkView: analytics through
 * BaseView_MembersInjector, then the presenter and coordinator by direct field writes. It holds
 * one provider per field and queries each once per injectMembers call.
 */
package nl.symevan.homengti.internal.devicelist.error;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DeviceListErrorNoLocalNetworkView_MembersInjector implements MembersInjector<DeviceListErrorNoLocalNetworkView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeviceListErrorPresenter> presenterProvider;

  private final Provider<DeviceListErrorCoordinator> coordinatorProvider;

  public DeviceListErrorNoLocalNetworkView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceListErrorPresenter> presenterProvider,
      Provider<DeviceListErrorCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(DeviceListErrorNoLocalNetworkView instance) {
    // Order is analytics, then presenter, then coordinator, so the base-class field is set before
    // this class's own fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(DeviceListErrorNoLocalNetworkView instance,
      DeviceListErrorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(DeviceListErrorNoLocalNetworkView instance,
      DeviceListErrorCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
