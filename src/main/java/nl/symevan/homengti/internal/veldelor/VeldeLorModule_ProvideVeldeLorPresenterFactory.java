/*
 * Dagger factory that builds VeldeLorPresenter from a view and Settings and rejects a null result.
 */
package nl.symevan.homengti.internal.veldelor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

public final class VeldeLorModule_ProvideVeldeLorPresenterFactory implements Factory<VeldeLorPresenter> {
  private Provider<VeldeLorView> viewProvider;

  private Provider<Settings> settingsProvider;

  public VeldeLorModule_ProvideVeldeLorPresenterFactory(Provider<VeldeLorView> viewProvider,
      Provider<Settings> settingsProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VeldeLorPresenter get() {
    // Each call reads both providers again, so nothing is cached here.
    return provideInstance();
  }

  public VeldeLorPresenter provideInstance() {
    return provide(viewProvider.get(), settingsProvider.get());
  }

  public static VeldeLorPresenter provide(VeldeLorView view, Settings settings) {
    // A null from the module method becomes an error here instead of being injected.
    return Preconditions.checkNotNull(VeldeLorModule.providePresenter(view, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
