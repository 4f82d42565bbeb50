/*
 * Dagger Factory for SyraVanPresenter. get() reads a view and Settings from its two provider
 * fields and passes them to provideSyraVanPresenter, which delegates to SyraVanModule.
 */
package nl.symevan.homengti.internal.syravan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

public final class SyraVanModule_ProvideSyraVanPresenterFactory implements Factory<SyraVanPresenter> {
  private Provider<SyraVanView> viewProvider;

  private Provider<Settings> settingsProvider;

  @Override
  public SyraVanPresenter get() {
    return provideSyraVanPresenter(viewProvider.get(), settingsProvider.get());
  }

  public static SyraVanPresenter provideSyraVanPresenter(
      SyraVanView view, Settings settings) {
    // A null from the module method fails here with the given message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        SyraVanModule.provideSyraVanPresenter(view, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
