/*
 * Supplies SysaVelPresenter to the dependency graph: get forwards to createPresenter, which takes
 * a view and Settings from the providers and calls SysaVelModule.provideSysaVelPresenter through
 * the static wrapper below. The wrapper rejects a null presenter with an exception, so injection
 * stops there rather than leaving the view's field empty.
 */
package com.dorvovex.internetbox.ngti.internal.sysavel;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SysaVelModule_ProvideSysaVelFactory implements Factory<SysaVelPresenter> {
  private Provider<SysaVelView> viewProvider;

  private Provider<Settings> settingsProvider;

  public SysaVelModule_ProvideSysaVelFactory(
      Provider<SysaVelView> viewProvider, Provider<Settings> settingsProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SysaVelPresenter get() {
    return createPresenter();
  }


  public SysaVelPresenter createPresenter() {
    return provideSysaVelPresenter(viewProvider.get(), settingsProvider.get());
  }



  public static SysaVelPresenter provideSysaVelPresenter(SysaVelView view, Settings settings) {
    return Preconditions.checkNotNull(
        SysaVelModule.provideSysaVelPresenter(view, settings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
