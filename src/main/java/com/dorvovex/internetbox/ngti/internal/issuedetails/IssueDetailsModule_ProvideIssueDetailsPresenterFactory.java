/*
 * Dagger factory for IssueDetailsPresenter. Each get() resolves the interactor, the loading
 * interactor and the view from their providers, in that order, and passes them to the module's
 * provider method. That method looks the presenter up through ViewModelUtils, so whether a new
 * presenter is built depends on that lookup rather than on this factory.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailsModule_ProvideIssueDetailsPresenterFactory implements Factory<IssueDetailsPresenter> {
  private Provider<IssueDetailsInteractor> interactorProvider;

  private Provider<IssuesLoadingInteractor> loadingInteractorProvider;

  private Provider<IssueDetailsView> viewProvider;

  public IssueDetailsModule_ProvideIssueDetailsPresenterFactory(
      Provider<IssueDetailsInteractor> interactorProvider,
      Provider<IssuesLoadingInteractor> loadingInteractorProvider,
      Provider<IssueDetailsView> viewProvider) {
    this.interactorProvider = interactorProvider;
    this.loadingInteractorProvider = loadingInteractorProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public IssueDetailsPresenter get() {
    // The providers are queried on every call, so the two interactors handed in may be fresh
    // instances even when the presenter returned is an existing one; unused interactors are then
    // simply dropped.
    return provideIssueDetailsPresenter(interactorProvider.get(), loadingInteractorProvider.get(), viewProvider.get());
  }

  /**
   * Proxies {@link IssueDetailsModule#provideIssueDetailsPresenter(IssueDetailsInteractor,
   * IssuesLoadingInteractor, IssueDetailsView)}.
   */
  public static IssueDetailsPresenter provideIssueDetailsPresenter(
      IssueDetailsInteractor interactor, IssuesLoadingInteractor loadingInteractor,
      IssueDetailsView view) {
    // Adds only the null check; the ViewModel lookup and the reading of the bundle happen in
    // IssueDetailsModule.
    return Preconditions.checkNotNull(
        IssueDetailsModule.provideIssueDetailsPresenter(interactor, loadingInteractor, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
