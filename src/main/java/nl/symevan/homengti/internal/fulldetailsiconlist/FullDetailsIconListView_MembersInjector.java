/*
 * Fills the view's injected fields from three providers. Analytics is set through the base view's
 * injector first, then the presenter and the coordinator. Each provider is asked once per
 * injectMembers call, and the static methods set a single field directly.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class FullDetailsIconListView_MembersInjector implements MembersInjector<FullDetailsIconListView> {
  private Provider<FullDetailsIconListPresenter> presenterProvider;

  private Provider<FullDetailsIconListCoordinator> coordinatorProvider;

  private Provider<Analytics> analyticsProvider;

  public FullDetailsIconListView_MembersInjector(
      Provider<FullDetailsIconListPresenter> presenterProvider,
      Provider<FullDetailsIconListCoordinator> coordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Must run before onCreate, which registers observers on the presenter field set here.
   */
  @Override
  public void injectMembers(final FullDetailsIconListView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(
      final FullDetailsIconListView instance, FullDetailsIconListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(
      final FullDetailsIconListView instance, FullDetailsIconListCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
