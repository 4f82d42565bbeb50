/*
 * Dagger factory for the SysaVel presenter binding; both get() and the static provideSysaVel end
 * in SysaVelModule.providePresenter.
 */
package nl.symevan.homengti.internal.sysavel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

/**
 * Supplies SysaVelPresenter from SysaVelModule.providePresenter, reading both providers on
 * each get().
 */
public final class SysaVelModule_ProvideSysaVelFactory
    implements Factory<SysaVelPresenter> {
  /**
   * Neither provider is cached here, so whatever scoping they carry decides whether repeated get()
   * calls see the same view or Settings.
   */
  private Provider<SysaVelView> viewProvider;

  private Provider<Settings> settingsProvider;

  public SysaVelModule_ProvideSysaVelFactory(Provider<SysaVelView> viewProvider,
      Provider<Settings> settingsProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SysaVelPresenter get() {
    return provideSysaVel(viewProvider.get(), settingsProvider.get());
  }

  public static SysaVelPresenter provideSysaVel(SysaVelView view, Settings settings) {
    // A null from the module throws a NullPointerException with this message, so it never reaches
    // SysaVelView.
    return Preconditions.checkNotNull(
        SysaVelModule.providePresenter(view, settings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
