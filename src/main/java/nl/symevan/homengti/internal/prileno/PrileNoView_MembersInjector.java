/*
 * Fills the injected fields of a PrileNoView. injectMembers delegates to injectFields. That method
 * sets the analytics field through BaseView_MembersInjector, then sets the presenter and
 * coordinator through the static setters. Each call asks every provider afresh, so which instance
 * arrives depends on that provider's scope. The setters write the view's package-private fields
 * directly, which is why this class shares the view's package.
 */
package nl.symevan.homengti.internal.prileno;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class PrileNoView_MembersInjector implements MembersInjector<PrileNoView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<PrileNoPresenter> presenterProvider;

  private Provider<PrileNoCoordinator> coordinatorProvider;

  public PrileNoView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<PrileNoPresenter> presenterProvider,
      Provider<PrileNoCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(PrileNoView instance) {
    injectFields(instance);
  }

  public void injectFields(PrileNoView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setPresenter(PrileNoView instance,
      PrileNoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(PrileNoView instance,
      PrileNoCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
