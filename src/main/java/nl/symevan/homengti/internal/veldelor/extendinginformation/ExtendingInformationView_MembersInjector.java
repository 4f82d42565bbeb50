/*
 * Fills the injected fields of an ExtendingInformationView. injectView sets analytics through the
 * base view's injector first, then the presenter, then the coordinator, each taken from its
 * provider at that call. The static helpers write the package-private fields directly.
 */
package nl.symevan.homengti.internal.veldelor.extendinginformation;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class ExtendingInformationView_MembersInjector implements MembersInjector {
  private Provider<ExtendingInformationCoordinator> coordinatorProvider;

  private Provider<ExtendingInformationPresenter> presenterProvider;

  private Provider<Analytics> analyticsProvider;

  public ExtendingInformationView_MembersInjector(Provider<ExtendingInformationCoordinator> coordinatorProvider,
      Provider<ExtendingInformationPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // The providers are only stored, so nothing is created until injection.
    this.coordinatorProvider = coordinatorProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts without a check, so any other type throws ClassCastException.
    injectView((ExtendingInformationView) instance);
  }

  public void injectView(ExtendingInformationView instance) {
    // The inherited field is set before this class's own fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(ExtendingInformationView instance, ExtendingInformationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(ExtendingInformationView instance, ExtendingInformationCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
