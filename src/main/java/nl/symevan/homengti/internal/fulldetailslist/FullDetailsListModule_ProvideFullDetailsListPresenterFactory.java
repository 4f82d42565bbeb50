/*
 * Dagger factory for FullDetailsListPresenter. It stores providers for the view, client,
 * interactor and file interactor, and on each get reads all four and forwards them to
 * FullDetailsListModule.provideFullDetailsListPresenter. The result is checked so a null presenter
 * fails immediately with the @Provides message.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;

public final class FullDetailsListModule_ProvideFullDetailsListPresenterFactory implements Factory<FullDetailsListPresenter> {
  private Provider<FullDetailsListView> viewProvider;

  private Provider<NHClient> clientProvider;

  private Provider<FullDetailsListInteractor> interactorProvider;

  private Provider<FileInteractor<FullDetailsItem>> fileInteractorProvider;

  public FullDetailsListModule_ProvideFullDetailsListPresenterFactory(Provider<FullDetailsListView> viewProvider, Provider<NHClient> clientProvider, Provider<FullDetailsListInteractor> interactorProvider, Provider<FileInteractor<FullDetailsItem>> fileInteractorProvider) {
    this.viewProvider = viewProvider;
    this.clientProvider = clientProvider;
    this.interactorProvider = interactorProvider;
    this.fileInteractorProvider = fileInteractorProvider;
  }

  /**
   * Static convenience for building the factory; it behaves the same as calling the constructor
   * with these four providers.
   */
  public static FullDetailsListModule_ProvideFullDetailsListPresenterFactory create(Provider<FullDetailsListView> viewProvider, Provider<NHClient> clientProvider, Provider<FullDetailsListInteractor> interactorProvider, Provider<FileInteractor<FullDetailsItem>> fileInteractorProvider) {
    return new FullDetailsListModule_ProvideFullDetailsListPresenterFactory(viewProvider, clientProvider, interactorProvider, fileInteractorProvider);
  }

  @Override
  public FullDetailsListPresenter get() {
    return provideFullDetailsListPresenter();
  }

  public FullDetailsListPresenter provideFullDetailsListPresenter() {
    // Each get reads every provider afresh, in the order view, client, interactor, file
    // interactor, matching the module method's parameter order.
    return provideFullDetailsListPresenter(viewProvider.get(), clientProvider.get(), interactorProvider.get(), fileInteractorProvider.get());
  }

  /**
   * Can also be called directly with ready-made dependencies, bypassing the providers, and keeps
   * the same null check.
   */
  public static FullDetailsListPresenter provideFullDetailsListPresenter(FullDetailsListView view, NHClient client, FullDetailsListInteractor interactor, FileInteractor<FullDetailsItem> fileInteractor) {
    return Preconditions.checkNotNull(FullDetailsListModule.provideFullDetailsListPresenter(view, client, interactor, fileInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
