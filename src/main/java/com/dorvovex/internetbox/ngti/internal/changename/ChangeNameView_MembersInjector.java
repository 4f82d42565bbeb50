/*
 * Dagger members injector for ChangeNameView. It fills the view's analytics through the base view
 * injector, then sets the presenter and coordinator fields from three providers. The static inject
 * methods assign the fields directly, so generated components can call them without an injector
 * instance.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNameView_MembersInjector implements MembersInjector<ChangeNameView> {


  private Provider<ChangeNamePresenter> presenterProvider;
  private Provider<ChangeNameCoordinator> coordinatorProvider;
  private Provider<Analytics> analyticsProvider;

  public ChangeNameView_MembersInjector(Provider<ChangeNamePresenter> presenterProvider,
      Provider<ChangeNameCoordinator> coordinatorProvider, Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ChangeNameView changeNameView) {
    // Each provider is queried once per injectMembers call: analytics first, then presenter, then
    // coordinator.
    BaseView_MembersInjector.injectAnalytics(changeNameView, analyticsProvider.get());
    injectPresenter(changeNameView, presenterProvider.get());
    injectCoordinator(changeNameView , coordinatorProvider.get());
  }

  public static void injectPresenter(ChangeNameView instance, ChangeNamePresenter presenter) {
    // Overwrites any presenter already set on the instance; the value comes from
    // ChangeNameModule's ViewModel lookup for this view.
    instance.presenter = presenter;
  }

  public static void injectCoordinator(ChangeNameView instance, ChangeNameCoordinator coordinator) {
    // The coordinator lets the view open further screens through the shared PopRender.
    instance.coordinator = coordinator;
  }
}
