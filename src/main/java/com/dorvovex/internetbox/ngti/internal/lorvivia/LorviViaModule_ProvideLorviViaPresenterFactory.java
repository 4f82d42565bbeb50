/*
 * Returns a LorviViaPresenter per get() by taking the view and interactor from their providers and
 * passing them through LorviViaModule's provider method, failing fast on null.
 */
package com.dorvovex.internetbox.ngti.internal.lorvivia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LorviViaModule_ProvideLorviViaPresenterFactory implements Factory<LorviViaPresenter> {
  private Provider<LorviViaView> viewProvider;
  private Provider<LorviViaInteractor> interactorProvider;

  @Override
  public LorviViaPresenter get() {
    return createPresenter();
  }

  public LorviViaPresenter createPresenter() {
    return providePresenter(viewProvider.get(), interactorProvider.get());
  }

  public static LorviViaPresenter providePresenter(LorviViaView view,
                                                                Object interactor) {
    // The interactor arrives typed as Object and is cast here, so a value of another type fails
    // with ClassCastException.
    return Preconditions.checkNotNull(LorviViaModule.provideLorviViaPresenter(view, (LorviViaInteractor) interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
