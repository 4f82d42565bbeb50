/*
 * Dagger factory for the booster loading presenter: get reads the view, interactor and client from
 * their providers on every call and passes them to the static providePresenter, which calls
 * BoosterLoadingModule.providePresenter and rejects a null result.
 */
package nl.symevan.homengti.internal.booster.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;

public final class BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory implements Factory<BoosterLoadingPresenter> {
  private final Provider<BoosterLoadingView> viewProvider;

  private final Provider<BoosterInteractor> interactorProvider;

  private final Provider<NHClient> NHClientProvider;

  public BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory(
      Provider<BoosterLoadingView> viewProvider,
      Provider<BoosterInteractor> interactorProvider,
      Provider<NHClient> NHClientProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.NHClientProvider = NHClientProvider;
  }

  @Override
  public BoosterLoadingPresenter get() {
    return providePresenter(viewProvider.get(), interactorProvider.get(), NHClientProvider.get());
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * method returns null, so callers never receive a null presenter.
   */
  public static BoosterLoadingPresenter providePresenter(BoosterLoadingView fragment, BoosterInteractor interactor, NHClient NHClient) {
    return Preconditions.checkNotNull(BoosterLoadingModule.providePresenter(fragment, interactor, NHClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
