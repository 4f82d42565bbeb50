/*
 * Members injector for BoosterLedBehaviourView that sets just two fields: analytics through
 * BaseView_MembersInjector, then settings from its provider. No coordinator or presenter is
 * injected for this view. injectMembers casts its argument and throws ClassCastException on any
 * other type.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterLedBehaviourView_MembersInjector
    implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((BoosterLedBehaviourView) instance);
  }

  public void injectFields(BoosterLedBehaviourView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setSettings(instance, settingsProvider.get());
  }

  public static void setSettings(BoosterLedBehaviourView instance, Settings settings) {
    instance.settings = settings;
 }

}
