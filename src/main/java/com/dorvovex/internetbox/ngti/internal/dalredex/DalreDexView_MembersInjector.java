/*
 * Writes the injection results straight into DalreDexView's fields, with the constructor fixing
 * which three providers are used for every later injectMembers call.
 */
package com.dorvovex.internetbox.ngti.internal.dalredex;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets analytics, presenter and coordinator on a DalreDexView, analytics first. Each provider
 * is called once per injection.
 */
public final class DalreDexView_MembersInjector implements MembersInjector<DalreDexView> {
  private Provider<Analytics> analyticsProvider;
  private Provider<DalreDexPresenter> presenterProvider;
  private Provider<DalreDexCoordinator> coordinatorProvider;

  public DalreDexView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DalreDexPresenter> presenterProvider, Provider<DalreDexCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(DalreDexView instance) {
    // Delegates to injectFields, so both entry points inject in the same order.
    injectFields(instance);
  }

  public void injectFields(DalreDexView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Static, so it can set the presenter without an injector instance; the direct field write
   * requires presenter to be non-private in DalreDexView.
   */
  public static void setPresenter(DalreDexView instance, DalreDexPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write for coordinator, which likewise cannot be private.
   */
  public static void setCoordinator(DalreDexView instance,
      DalreDexCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
