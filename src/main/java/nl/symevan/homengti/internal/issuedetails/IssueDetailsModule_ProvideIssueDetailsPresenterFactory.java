/*
 * Dagger Factory for IssueDetailsPresenter. get resolves the detail interactor, the loading
 * interactor and the target view from their providers, in that order, and passes them to
 * IssueDetailsModule.provideIssueDetailsPresenter.
 */
package nl.symevan.homengti.internal.issuedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;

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
    // All three providers are asked on every get call. Whether the presenter returned is new
    // depends on the ViewModelUtils lookup inside the module method.
    return providePresenter(interactorProvider.get(), loadingInteractorProvider.get(), viewProvider.get());
  }

  public static IssueDetailsPresenter providePresenter(IssueDetailsInteractor interactor, IssuesLoadingInteractor loadingInteractor, IssueDetailsView target) {
    // A null result from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        IssueDetailsModule.provideIssueDetailsPresenter(interactor, loadingInteractor, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
