/*
 * Dagger members injector for BoosterLoadingView. injectFields sets the analytics field through
 * BaseView_MembersInjector, then the presenter, coordinator and wizard coordinator fields, from
 * the four providers given to the constructor. Each provider is read once per injection.
 * injectMembers is the untyped entry point and casts its argument, so any other type throws
 * ClassCastException. The static setters write the view's fields directly, so those fields must be
 * visible from this package.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterLoadingView_MembersInjector
    implements MembersInjector {
  private Provider<Analytics> analyticsProvider;

  private Provider<BoosterLoadingPresenter> presenterProvider;

  private Provider<BoosterLoadingCoordinator> coordinatorProvider;

  private Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  public BoosterLoadingView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterLoadingPresenter> presenterProvider,
      Provider<BoosterLoadingCoordinator> coordinatorProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((BoosterLoadingView) instance);
  }

  public void injectFields(BoosterLoadingView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    setPresenter(instance, presenterProvider.get());
    setCoordinator(instance, coordinatorProvider.get());
    setWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * Takes Object and casts, so a presenter of the wrong type fails here with ClassCastException at
   * run time rather than at compile time.
   */
  public static void setPresenter(BoosterLoadingView instance, Object presenter) {
    instance.presenter = (BoosterLoadingPresenter) presenter;
 }

  public static void setCoordinator(BoosterLoadingView instance, BoosterLoadingCoordinator coordinator) {
    instance.coordinator = coordinator;
 }

  public static void setWizardCoordinator(BoosterLoadingView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
 }

}
