/*
 * Builds the icon picker presenter from four providers. get asks for the view, client, interactor
 * and file interactor in that order, passes them to the module method and rejects a null result.
 * Each get asks every provider again, so the interactor and file interactor may be created again
 * each time, while the module takes the presenter from a lookup tied to the view.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public final class FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory implements Factory {
  private Provider<FullDetailsIconListView> viewProvider;

  private Provider<NHClient> clientProvider;

  private Provider<FullDetailsIconListInteractor> interactorProvider;

  private Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider;

  /**
   * The providers are only stored, so nothing is built until get.
   */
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
  public Object get() {
    return getPresenter();
  }

  public FullDetailsIconListPresenter getPresenter() {
    // The arguments follow the module method's parameter order, so a reordered provider would pass
    // the wrong object in that slot.
    return providePresenter(viewProvider.get(), clientProvider.get(), interactorProvider.get(), fileInteractorProvider.get());
  }

  /**
   * Proxies {@link FullDetailsIconListModule#provideFullDetailsIconListPresenter(FullDetailsIconListView, NHClient, FullDetailsIconListInteractor, FileInteractor)}.
   */
  public static FullDetailsIconListPresenter providePresenter(FullDetailsIconListView fragment,
      NHClient client, FullDetailsIconListInteractor interactor,
      FileInteractor<TopologyNodeViewItem> fileInteractor) {
    return Preconditions.checkNotNull(FullDetailsIconListModule.provideFullDetailsIconListPresenter(fragment, client, interactor, fileInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
