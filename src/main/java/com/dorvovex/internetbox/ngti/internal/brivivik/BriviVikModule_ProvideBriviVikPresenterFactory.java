/*
 * Every get resolves the view, client and interactor providers in that order and passes them to
 * the static providePresenter. That method delegates to BriviVikModule.providePresenter, and so to
 * ViewModelUtils for the given view.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BriviVikPresenter from the view, client and interactor providers.
 */
public final class BriviVikModule_ProvideBriviVikPresenterFactory
    implements Factory<BriviVikPresenter> {
  private Provider<BriviVikView> viewProvider;

  private Provider<NHClient> clientProvider;

  private Provider<BriviVikInteractor> interactorProvider;

  public BriviVikModule_ProvideBriviVikPresenterFactory(
      Provider<BriviVikView> viewProvider,
      Provider<NHClient> clientProvider,
      Provider<BriviVikInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.clientProvider = clientProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BriviVikPresenter get() {
    return createPresenter();
  }

  public BriviVikPresenter createPresenter() {
    return providePresenter(viewProvider.get(), clientProvider.get(), interactorProvider.get());
  }

  public static BriviVikPresenter providePresenter(
      BriviVikView view, NHClient nhClient, BriviVikInteractor interactor) {
    // A null presenter from the module leads to a NullPointerException carrying this message
    // instead of a null return.
    return Preconditions.checkNotNull(
        BriviVikModule.providePresenter(view, nhClient, interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
