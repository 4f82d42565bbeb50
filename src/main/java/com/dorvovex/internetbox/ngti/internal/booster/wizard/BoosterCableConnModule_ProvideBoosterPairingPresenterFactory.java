/*
 * Factory for the cable-connection presenter. get and providePresenter read the view and
 * interactor providers on each call and hand the values to
 * BoosterCableConnModule.providePresenter. providePresenterChecked wraps that call in
 * Preconditions.checkNotNull, so a null presenter raises a NullPointerException with the message
 * shown instead of being returned.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterCableConnModule_ProvideBoosterPairingPresenterFactory
    implements Factory {
  private Provider<BoosterCableConnView> viewProvider;

  private Provider<BoosterInteractor> interactorProvider;

  @Override
  public Object get() {
    return providePresenter();
  }

  public BoosterPairingPresenter providePresenter() {
    return providePresenterChecked(viewProvider.get(), interactorProvider.get());
  }

  
  public static BoosterPairingPresenter providePresenterChecked(
      BoosterCableConnView bindable,
      BoosterInteractor interactor) {
    return Preconditions.checkNotNull(
      BoosterCableConnModule.providePresenter(bindable, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

}
