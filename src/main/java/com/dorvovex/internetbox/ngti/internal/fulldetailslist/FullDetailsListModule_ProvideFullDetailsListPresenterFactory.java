/*
 * Dagger Factory for FullDetailsListPresenter that holds providers for the view, client,
 * interactor and file interactor. Each get resolves all four and hands them to
 * FullDetailsListModule.providePresenter. The static create and the public constructor build the
 * same factory. The static providePresenter accepts ready objects and skips the providers
 * entirely. This class keeps no presenter between calls.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDetailsListModule_ProvideFullDetailsListPresenterFactory implements Factory<FullDetailsListPresenter> {
  private Provider<FullDetailsListView> viewProvider;

  private Provider<NHClient> clientProvider;

  private Provider<FullDetailsListInteractor> interactorProvider;

  private Provider<FileInteractor<FullDetailsItem>> fileInteractorProvider;

  public FullDetailsListModule_ProvideFullDetailsListPresenterFactory(
      Provider<FullDetailsListView> viewProvider, Provider<NHClient> clientProvider,
      Provider<FullDetailsListInteractor> interactorProvider,
      Provider<FileInteractor<FullDetailsItem>> fileInteractorProvider) {
    this.viewProvider = viewProvider;
    this.clientProvider = clientProvider;
    this.interactorProvider = interactorProvider;
    this.fileInteractorProvider = fileInteractorProvider;
  }

  public static FullDetailsListModule_ProvideFullDetailsListPresenterFactory create(
      Provider<FullDetailsListView> viewProvider, Provider<NHClient> clientProvider,
      Provider<FullDetailsListInteractor> interactorProvider,
      Provider<FileInteractor<FullDetailsItem>> fileInteractorProvider) {
    return new FullDetailsListModule_ProvideFullDetailsListPresenterFactory(
        viewProvider, clientProvider, interactorProvider, fileInteractorProvider);
  }

  @Override
  public FullDetailsListPresenter get() {
    // Every provider is called anew on each get, so any objects they build per call exist before
    // the module method runs.
    return providePresenter(viewProvider.get(), clientProvider.get(), interactorProvider.get(), fileInteractorProvider.get());
  }

  public static FullDetailsListPresenter providePresenter(FullDetailsListView view, NHClient client,
      FullDetailsListInteractor interactor, FileInteractor<FullDetailsItem> fileInteractor) {
    // Throws with the given message if the module method returns null.
    return Preconditions.checkNotNull(
        FullDetailsListModule.providePresenter(view, client, interactor, fileInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
