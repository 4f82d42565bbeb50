/*
 * Dagger factory for ChangeNamePresenter. get resolves the view, the rename interactor and the
 * file interactor from their three providers, in that order, and passes them to the module's
 * provider method. Because the view is an input, each call depends on whichever ChangeNameView the
 * view provider currently yields. A null result fails in checkNotNull with the standard message.
 */
package nl.symevan.homengti.internal.changename;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public final class ChangeNameModule_ProvideChangeNamePresenterFactory
    implements Factory<ChangeNamePresenter> {
  private Provider<ChangeNameView> viewProvider;

  private Provider<ChangeNameInteractor> changeNameInteractorProvider;

  private Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider;

  @Override
  public ChangeNamePresenter get() {
    return providePresenter(
        viewProvider.get(),
        changeNameInteractorProvider.get(),
        fileInteractorProvider.get());
  }

  public static ChangeNamePresenter providePresenter(
      ChangeNameView view,
      ChangeNameInteractor changeNameInteractor,
      FileInteractor<TopologyNodeViewItem> fileInteractor) {
    return Preconditions.checkNotNull(
        ChangeNameModule.provideChangeNamePresenter(view, changeNameInteractor, fileInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
