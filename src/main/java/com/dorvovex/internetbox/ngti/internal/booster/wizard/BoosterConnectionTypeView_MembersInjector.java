/*
 * Members injector for BoosterConnectionTypeView. It sets analytics first, then the wizard
 * coordinator and presenter through the shared BaseBoosterWizardView_MembersInjector setters, and
 * finally the view's own settings field. injectMembers casts its Object argument, so any other
 * type throws ClassCastException.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterConnectionTypeView_MembersInjector
    implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterWizardCoordinator> coordinatorProvider;

  private Provider<BoosterWizardPresenter> presenterProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((BoosterConnectionTypeView) instance);
  }

  public void injectFields(BoosterConnectionTypeView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.setCoordinator(instance, coordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.setPresenter(instance, presenterProvider.get());
    // Settings is written last, after all base-class fields. Each provider is read once per
    // injection.
    setSettings(instance, settingsProvider.get());
  }

  public static void setSettings(BoosterConnectionTypeView instance, Settings settings) {
    instance.settings = settings;
 }

}
