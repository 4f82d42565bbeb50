/*
 * Dagger factory for the pairing presenter: each get() pulls a view and an interactor from the
 * providers and passes them to BoosterPairingModule.providePairingPresenter. A null result is then
 * rejected by Dagger's Preconditions check.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterPairingModule_ProvideBoosterPairingPresenterFactory implements Factory<BoosterPairingPresenter> {
  private Provider<BoosterPairingView> viewProvider;

  private Provider<BoosterInteractor> interactorProvider;

  public BoosterPairingModule_ProvideBoosterPairingPresenterFactory(
      Provider<BoosterPairingView> viewProvider, Provider<BoosterInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BoosterPairingPresenter get() {
    // Nothing is cached here; each call queries both providers again.
    return createPresenter();
  }

  public BoosterPairingPresenter createPresenter() {
    return provideBoosterPairingPresenter(viewProvider.get(), interactorProvider.get());
  }

  public static BoosterPairingPresenter provideBoosterPairingPresenter(BoosterPairingView view, BoosterInteractor interactor) {
    // checkNotNull throws with the given message if the module method returns null, so callers
    // never receive a null presenter.
    return Preconditions.checkNotNull(BoosterPairingModule.providePairingPresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
