/*
 * Supplies the no_internet BoosterErrorPresenter by passing a BoosterErrorNoInternetView from
 * viewProvider to BoosterErrorModule.provideNoInternetPresenter.
 */
package nl.symevan.homengti.internal.booster.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterErrorModule_ProvideBoosterErrorPresenterFactory
    implements Factory<BoosterErrorPresenter> {
  private Provider<BoosterErrorNoInternetView> viewProvider;

  @Override
  public BoosterErrorPresenter get() {
    return providePresenter();
  }

  public BoosterErrorPresenter providePresenter() {
    return proxyProvidePresenter(viewProvider.get());
  }

  public static BoosterErrorPresenter proxyProvidePresenter(BoosterErrorNoInternetView view) {
    // The static proxy can be called without a factory instance; it throws with this message if
    // the module returns null.
    return Preconditions.checkNotNull(
        BoosterErrorModule.provideNoInternetPresenter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
