/*
 * Dagger members injector that fills a FullDetailsListView's injected fields from three providers.
 * Analytics is set through the base view's injector first, then the presenter and coordinator are
 * assigned directly. Each injection call takes get() from every provider, so the instance
 * lifetimes are whatever those providers implement.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class FullDetailsListView_MembersInjector implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<FullDetailsListPresenter> presenterProvider;

  private Provider<FullDetailsListCoordinator> coordinatorProvider;

  public FullDetailsListView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<FullDetailsListPresenter> presenterProvider,
      Provider<FullDetailsListCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The raw MembersInjector interface takes Object. An instance that is not a
    // FullDetailsListView fails the cast.
    injectFields((FullDetailsListView) instance);
  }

  public void injectFields(FullDetailsListView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The static setters can assign these fields because they are package-private and the injector
    // is in the same package.
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setPresenter(FullDetailsListView instance,
      FullDetailsListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(FullDetailsListView instance,
      FullDetailsListCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
