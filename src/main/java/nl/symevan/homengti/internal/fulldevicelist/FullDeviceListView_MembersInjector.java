/*
 * Fills FullDeviceListView's injected fields from Dagger providers. injectMembers first sets the
 * analytics field inherited from BaseView through BaseView_MembersInjector, then the presenter,
 * coordinator and client. It calls each provider's get() once per injection. The static inject
 * methods each set a single field from a ready value.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class FullDeviceListView_MembersInjector implements MembersInjector<FullDeviceListView> {
  /**
   * Providers are held instead of instances, so each injectMembers call fetches its values again.
   * Whether the same object comes back depends on the provider's scope.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FullDeviceListPresenter> presenterProvider;

  private final Provider<FullDeviceListCoordinator> coordinatorProvider;

  private final Provider<NHClient> clientProvider;

  public FullDeviceListView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<FullDeviceListPresenter> presenterProvider,
      Provider<FullDeviceListCoordinator> coordinatorProvider,
      Provider<NHClient> clientProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public void injectMembers(FullDeviceListView instance) {
    // Base-class members are set before this class's own fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    injectClient(instance, clientProvider.get());
  }

  public static void injectPresenter(FullDeviceListView instance,
      FullDeviceListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(FullDeviceListView instance,
      FullDeviceListCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectClient(FullDeviceListView instance, NHClient client) {
    instance.client = client;
  }
}
