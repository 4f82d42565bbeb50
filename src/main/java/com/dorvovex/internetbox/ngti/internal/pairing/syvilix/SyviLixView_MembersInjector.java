/*
 * Fills a SyviLixView's injected fields: first the analytics field through the shared
 * BaseView_MembersInjector, then its presenter field directly.
 */
package com.dorvovex.internetbox.ngti.internal.pairing.syvilix;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyviLixView_MembersInjector implements MembersInjector<SyviLixView> {
  private Provider<Analytics> analyticsProvider;

  private Provider<SyviLixPresenter> presenterProvider;


  @Override
  public void injectMembers(SyviLixView instance) {
    injectFields(instance);
  }


  public void injectFields(SyviLixView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the view's presenter field is reached from this package and
   * cannot be private; being static, it needs no injector instance.
   */
  public static void injectPresenter(SyviLixView instance, SyviLixPresenter presenter) {
    instance.presenter = presenter;
  }
}
