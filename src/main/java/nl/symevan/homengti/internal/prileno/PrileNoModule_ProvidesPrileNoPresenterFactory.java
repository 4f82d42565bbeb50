/*
 * Dagger Factory for PrileNoPresenter. get() takes a PrileNoView from the stored provider and
 * passes it to the static providePrileNoPresenter, which calls PrileNoModule.providePresenter.
 */
package nl.symevan.homengti.internal.prileno;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrileNoModule_ProvidesPrileNoPresenterFactory implements Factory<PrileNoPresenter> {
  private Provider<PrileNoView> viewProvider;

  public PrileNoModule_ProvidesPrileNoPresenterFactory(Provider<PrileNoView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PrileNoPresenter get() {
    return providePrileNoPresenter(viewProvider.get());
  }

  public static PrileNoPresenter providePrileNoPresenter(
      PrileNoView view) {
    // A null from the module method stops here with this message, so it never reaches an injection
    // site.
    return Preconditions.checkNotNull(
        PrileNoModule.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
