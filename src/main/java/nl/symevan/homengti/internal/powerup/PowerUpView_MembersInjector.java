/*
 * Fills PowerUpView's injected fields. injectMembers delegates to injectView, which first sets the
 * base view's analytics through BaseView_MembersInjector, then the presenter and the coordinator.
 * The static setters write the view's package-private fields directly, which only works because
 * they share the package. A provider returning null would leave the field null without any check
 * here.
 */
package nl.symevan.homengti.internal.powerup;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class PowerUpView_MembersInjector implements MembersInjector<PowerUpView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<PowerUpPresenter> presenterProvider;

  private Provider<PowerUpCoordinator> coordinatorProvider;

  @Override
  public void injectMembers(PowerUpView instance) {
    injectView(instance);
  }

  public void injectView(PowerUpView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPresenter(PowerUpView instance, PowerUpPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCoordinator(PowerUpView instance, PowerUpCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
