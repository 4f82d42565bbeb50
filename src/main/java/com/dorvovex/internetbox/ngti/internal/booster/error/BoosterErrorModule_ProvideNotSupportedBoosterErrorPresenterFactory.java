/*
 * Resolves the not-supported BoosterErrorPresenter for Dagger: get() takes a view from
 * viewProvider and hands it to the matching static method in BoosterErrorModule.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterErrorModule_ProvideNotSupportedBoosterErrorPresenterFactory implements Factory<BoosterErrorPresenter> {
  private Provider<BoosterErrorNotSupportedView> viewProvider;

  @Override
  public BoosterErrorPresenter get() {
    return provideNotSupportedBoosterErrorPresenter(viewProvider.get());
  }

  public static BoosterErrorPresenter provideNotSupportedBoosterErrorPresenter(
      BoosterErrorNotSupportedView view) {
    // Throws with this message rather than returning null, because the binding is not @Nullable.
    return Preconditions.checkNotNull(BoosterErrorModule.provideNotSupportedBoosterErrorPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
