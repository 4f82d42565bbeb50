/*
 * Dagger members injector for FullDetailsIconListView. It holds providers for Analytics, the
 * presenter and the coordinator, and injectMembers writes one value from each into the view.
 * Analytics goes through the base view's injector, while the presenter and coordinator are
 * assigned straight to the view's fields. Those fields must therefore be visible from this
 * package.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullDetailsIconListView_MembersInjector implements MembersInjector<FullDetailsIconListView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<FullDetailsIconListPresenter> presenterProvider;

  private Provider<FullDetailsIconListCoordinator> coordinatorProvider;

  public FullDetailsIconListView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<FullDetailsIconListPresenter> presenterProvider,
      Provider<FullDetailsIconListCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Static entry point that builds an injector from the three providers, equivalent to calling the
   * constructor.
   */
  public static MembersInjector<FullDetailsIconListView> create(
      Provider<Analytics> analyticsProvider,
      Provider<FullDetailsIconListPresenter> presenterProvider,
      Provider<FullDetailsIconListCoordinator> coordinatorProvider) {
    return new FullDetailsIconListView_MembersInjector(analyticsProvider, presenterProvider,
        coordinatorProvider);
  }

  @Override
  public void injectMembers(FullDetailsIconListView instance) {
    injectView(instance);
  }

  public void injectView(FullDetailsIconListView instance) {
    // Base-class analytics is injected before this view's own fields. Each provider is read
    // exactly once per injection, so a provider that creates objects makes one per view.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setPresenter(FullDetailsIconListView instance,
      FullDetailsIconListPresenter presenter) {
    // A plain field write with no null check, so whatever the provider returned is stored as is.
    instance.presenter = presenter;
  }

  public static void setCoordinator(FullDetailsIconListView instance,
      FullDetailsIconListCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
