/*
 * Dagger factory that assembles the FullDeviceListPresenter from four providers: the view, the
 * DalroRex loading interactor, the file interactor for saved view state and the low-level client.
 * Each get() call resolves all four providers in that order and passes them to the module's
 * provider method. It returns that method's result only if it is non-null.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.dalrorex.DalroRexInteractor;

public final class FullDeviceListModule_ProvideFullDeviceListPresenterFactory implements Factory<FullDeviceListPresenter> {
  private Provider<FullDeviceListView> viewProvider;

  private Provider<DalroRexInteractor> interactorProvider;

  private Provider<FileInteractor<FullDeviceListViewItem>> fileInteractorProvider;

  private Provider<NHClient> clientProvider;

  public FullDeviceListModule_ProvideFullDeviceListPresenterFactory(Provider<FullDeviceListView> viewProvider, Provider<DalroRexInteractor> interactorProvider, Provider<FileInteractor<FullDeviceListViewItem>> fileInteractorProvider, Provider<NHClient> clientProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.fileInteractorProvider = fileInteractorProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FullDeviceListPresenter get() {
    // The argument order must match the parameter order of the static method below, or the wrong
    // dependency would be passed where types coincide.
    return provideFullDeviceListPresenter(this.viewProvider.get(), this.interactorProvider.get(), this.fileInteractorProvider.get(), this.clientProvider.get());
  }

  public static FullDeviceListPresenter provideFullDeviceListPresenter(FullDeviceListView view, DalroRexInteractor interactor, FileInteractor<FullDeviceListViewItem> fileInteractor, NHClient lowLevelClient) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(FullDeviceListModule.provideFullDeviceListPresenter(view, interactor, fileInteractor, lowLevelClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
