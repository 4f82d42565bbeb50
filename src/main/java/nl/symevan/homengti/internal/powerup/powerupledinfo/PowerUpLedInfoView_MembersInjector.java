/*
 * Fills PowerUpLedInfoView's injected fields. injectMembers delegates to injectView, which sets
 * analytics through BaseView_MembersInjector and then the presenter and coordinator. The static
 * setters assign the package-private fields directly. The presenter provider goes through the
 * module, which needs this same view instance, so the view must exist before its own presenter can
 * be obtained.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class PowerUpLedInfoView_MembersInjector implements MembersInjector<PowerUpLedInfoView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<PowerUpLedInfoPresenter> presenterProvider;

  private Provider<PowerUpLedInfoCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(PowerUpLedInfoView instance) {
    injectView(instance);
  }

  public void injectView(PowerUpLedInfoView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(PowerUpLedInfoView instance,
      PowerUpLedInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(PowerUpLedInfoView instance,
      PowerUpLedInfoCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
