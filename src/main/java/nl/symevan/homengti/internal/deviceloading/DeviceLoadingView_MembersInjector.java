/*
 * Fills the injected fields of a DeviceLoadingView: analytics through BaseView_MembersInjector,
 * then presenter and coordinator by direct field writes. Each provider is stored at construction
 * and queried once per injectMembers call.
 */
package nl.symevan.homengti.internal.deviceloading;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DeviceLoadingView_MembersInjector implements MembersInjector<DeviceLoadingView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeviceLoadingPresenter> presenterProvider;

  private final Provider<DeviceLoadingCoordinator> coordinatorProvider;

  public DeviceLoadingView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceLoadingPresenter> presenterProvider,
      Provider<DeviceLoadingCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(DeviceLoadingView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The presenter must be set before the fragment's onCreate runs, because that method
    // subscribes to it straight away.
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(DeviceLoadingView instance,
      DeviceLoadingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(DeviceLoadingView instance,
      DeviceLoadingCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
