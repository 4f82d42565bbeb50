/*
 * Dagger factory for SyraVanPresenter. get() reads the view and Settings from its two providers
 * and delegates to the static proxy, which applies the module's null check.
 */
package com.dorvovex.internetbox.ngti.internal.syravan;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyraVanModule_ProvideSyraVanPresenterFactory implements Factory<SyraVanPresenter> {
  private Provider<SyraVanView> viewProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public SyraVanPresenter get() {
    return provideSyraVanPresenter(viewProvider.get(), settingsProvider.get());
  }

  /**
   * Proxies {@link SyraVanModule#provideSyraVanPresenter(SyraVanView, Settings)}.
   */
  public static SyraVanPresenter provideSyraVanPresenter(
      SyraVanView view, Settings settings) {
    // Can be called directly with a view and Settings. It adds only the null check to
    // SyraVanModule's lookup.
    return Preconditions.checkNotNull(
        SyraVanModule.provideSyraVanPresenter(view, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
