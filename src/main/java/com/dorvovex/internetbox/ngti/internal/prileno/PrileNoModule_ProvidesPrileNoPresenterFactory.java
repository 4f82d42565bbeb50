/*
 * Dagger factory whose get() takes the view from its provider on every call and returns the
 * module's presenter. The static proxy below fails with the standard message if the module returns
 * null.
 */
package com.dorvovex.internetbox.ngti.internal.prileno;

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
    return providePresenter(viewProvider.get());
  }

  /** Proxies {@link PrileNoModule#providePresenter(PrileNoView)}. */
  public static PrileNoPresenter providePresenter(PrileNoView view) {
    // Adds only the null check; the ViewModel lookup itself happens in PrileNoModule.
    return Preconditions.checkNotNull(
        PrileNoModule.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
