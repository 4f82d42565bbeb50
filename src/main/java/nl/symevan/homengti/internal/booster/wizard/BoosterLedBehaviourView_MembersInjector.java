/*
 * Injects a BoosterLedBehaviourView: analytics through BaseView's injector, then its Settings
 * field. The view extends BaseModalView rather than the wizard base, so no coordinator or
 * presenter is set.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterLedBehaviourView_MembersInjector implements MembersInjector<BoosterLedBehaviourView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public void injectMembers(BoosterLedBehaviourView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(BoosterLedBehaviourView instance, Settings settings) {
    instance.settings = settings;
  }
}
