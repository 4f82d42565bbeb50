/*
 * Factory for the loading presenter. get and providePresenter read the view, interactor and client
 * providers and pass the values to BoosterLoadingModule.providePresenter. The static
 * providePresenterChecked wraps that call in Preconditions.checkNotNull, so a null presenter
 * raises a NullPointerException with the message shown instead of being returned.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory
    implements Factory {
  private Provider<BoosterLoadingView> viewProvider;

  private Provider<BoosterInteractor> interactorProvider;

  private Provider<NHClient> clientProvider;

  @Override
  public Object get() {
    return providePresenter();
  }

  public BoosterLoadingPresenter providePresenter() {
    // Each call reads all three providers again, in the order view, interactor, client. Nothing is
    // cached in this factory.
    return providePresenterChecked(viewProvider.get(), interactorProvider.get(), clientProvider.get());
  }

  
  public static BoosterLoadingPresenter providePresenterChecked(
      BoosterLoadingView bindable,
      BoosterInteractor interactor,
      NHClient nhClient) {
    return Preconditions.checkNotNull(
      BoosterLoadingModule.providePresenter(bindable, interactor, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }

}
