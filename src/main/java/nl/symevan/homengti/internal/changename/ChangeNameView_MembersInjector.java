/*
 * Injects ChangeNameView's fields. The base analytics field is set through
 * BaseView_MembersInjector first, then the presenter and coordinator fields. Each injectMembers
 * call fetches a fresh value from every provider, so the presenter is resolved against the view at
 * injection time. create builds the same injector as the constructor, and the static inject
 * methods let other injection code set a single field directly.
 */
package nl.symevan.homengti.internal.changename;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class ChangeNameView_MembersInjector implements MembersInjector<ChangeNameView> {
  private Provider<Analytics> analyticsProvider;
  private Provider<ChangeNamePresenter> presenterProvider;
  private Provider<ChangeNameCoordinator> coordinatorProvider;

  public ChangeNameView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<ChangeNamePresenter> presenterProvider,
      Provider<ChangeNameCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ChangeNameView> create(
      Provider<Analytics> analyticsProvider,
      Provider<ChangeNamePresenter> presenterProvider,
      Provider<ChangeNameCoordinator> coordinatorProvider) {
    return new ChangeNameView_MembersInjector(
        analyticsProvider, presenterProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(ChangeNameView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(ChangeNameView instance, ChangeNamePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(
      ChangeNameView instance, ChangeNameCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
