/*
 * Fills the injected fields of a SyraVanView. injectMembers delegates to injectFields. That method
 * fetches one value from each provider on every call and stores it in the view. Analytics goes
 * through BaseView_MembersInjector, since that field belongs to the base class. The presenter and
 * coordinator are written by the static setters straight into the view's package-private fields.
 */
package nl.symevan.homengti.internal.syravan;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class SyraVanView_MembersInjector implements MembersInjector<SyraVanView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<SyraVanPresenter> presenterProvider;

  private Provider<SyraVanCoordinator> coordinatorProvider;

  public SyraVanView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SyraVanPresenter> presenterProvider,
      Provider<SyraVanCoordinator> coordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public void injectMembers(SyraVanView instance) {
    injectFields(instance);
  }

  public void injectFields(SyraVanView instance) {
    // Analytics is set before the screen's own fields, matching the base-then-subclass order.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
  }

  public static void setPresenter(SyraVanView instance,
      SyraVanPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCoordinator(SyraVanView instance,
      SyraVanCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
