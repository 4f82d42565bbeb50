/*
 * Dagger factory for FullDetailsIconListPresenter. It keeps providers for the view, NHClient, the
 * interactor and the FileInteractor, and resolves all four on every get. It then passes them to
 * the module's providePresenter, which looks the presenter up through ViewModelUtils. The result
 * is null-checked before it is returned.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory implements Factory<FullDetailsIconListPresenter> {
  private Provider<FullDetailsIconListView> viewProvider;

  private Provider<NHClient> clientProvider;

  private Provider<FullDetailsIconListInteractor> interactorProvider;

  private Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider;

  public FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory(
      Provider<FullDetailsIconListView> viewProvider, Provider<NHClient> clientProvider,
      Provider<FullDetailsIconListInteractor> interactorProvider,
      Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider) {
    this.viewProvider = viewProvider;
    this.clientProvider = clientProvider;
    this.interactorProvider = interactorProvider;
    this.fileInteractorProvider = fileInteractorProvider;
  }

  @Override
  public FullDetailsIconListPresenter get() {
    return createPresenter();
  }

  /**
   * All four providers are resolved here, before the call, even though the module uses the client,
   * interactor and fileInteractor only inside its factory lambda. The argument order must match
   * providePresenter: view, client, interactor, file interactor.
   */
  public FullDetailsIconListPresenter createPresenter() {
    return providePresenter(viewProvider.get(), clientProvider.get(), interactorProvider.get(), fileInteractorProvider.get());
  }

  public static FullDetailsIconListPresenter providePresenter(FullDetailsIconListView id,
      NHClient client, FullDetailsIconListInteractor interactor,
      FileInteractor<TopologyNodeViewItem> fileInteractor) {
    // If the module returns null, this raises NullPointerException with the message instead of
    // handing null to the view.
    return Preconditions.checkNotNull(
        FullDetailsIconListModule.providePresenter(id, client, interactor, fileInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
