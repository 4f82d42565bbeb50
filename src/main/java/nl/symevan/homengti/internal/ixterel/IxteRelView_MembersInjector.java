/*
 * Injects IxteRelView's analytics, presenter and coordinator fields from three providers, with the
 * base-class field first. Each injectMembers call asks every provider again. The static inject
 * methods set a single field and can reach the package-private fields because they share the
 * view's package.
 */
package nl.symevan.homengti.internal.ixterel;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class IxteRelView_MembersInjector implements MembersInjector<IxteRelView> {
  private Provider<Analytics> analyticsProvider;
  private Provider<IxteRelPresenter> presenterProvider;
  private Provider<IxteRelCoordinator> coordinatorProvider;

  public IxteRelView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<IxteRelPresenter> presenterProvider,
      Provider<IxteRelCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(IxteRelView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(
      IxteRelView instance, IxteRelPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(
      IxteRelView instance, IxteRelCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
