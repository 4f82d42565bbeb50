/*
 * Resolves the no-internet BoosterErrorPresenter for Dagger: get() takes a view from viewProvider
 * and hands it to the matching static method in BoosterErrorModule.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterErrorModule_ProvideNoInternetBoosterErrorPresenterFactory implements Factory<BoosterErrorPresenter> {
  private Provider<BoosterErrorNoInternetView> viewProvider;

  @Override
  public BoosterErrorPresenter get() {
    return provideNoInternetBoosterErrorPresenter(viewProvider.get());
  }

  public static BoosterErrorPresenter provideNoInternetBoosterErrorPresenter(
      BoosterErrorNoInternetView view) {
    // Throws with this message rather than returning null, because the binding is not @Nullable.
    return Preconditions.checkNotNull(BoosterErrorModule.provideNoInternetBoosterErrorPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
