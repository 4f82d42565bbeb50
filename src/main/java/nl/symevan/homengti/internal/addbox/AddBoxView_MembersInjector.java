/*
 * Fills AddBoxView's injected fields. The Analytics field declared in BaseView is set through
 * BaseView_MembersInjector, then presenter and coordinator are set, each taken by calling its
 * Provider's get on every injectMembers call. The static inject methods can set a single field
 * without an injector instance.
 */
package nl.symevan.homengti.internal.addbox;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class AddBoxView_MembersInjector implements MembersInjector<AddBoxView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<AddBoxPresenter> presenterProvider;

  private Provider<AddBoxCoordinator> coordinatorProvider;

  public AddBoxView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<AddBoxPresenter> presenterProvider,
      Provider<AddBoxCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(AddBoxView instance) {
    // Superclass fields are set before this class's own fields, so analytics is already in place
    // when presenter and coordinator arrive.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(AddBoxView instance, AddBoxPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(AddBoxView instance, AddBoxCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
