/*
 * Dagger factory for ChangeNamePresenter. Each get() fetches the view, the interactor and the file
 * interactor from their providers. It passes them to ChangeNameModule.provideChangeNamePresenter,
 * which resolves the presenter through ViewModelUtils for that view.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeNameModule_ProvideChangeNamePresenterFactory implements Factory<ChangeNamePresenter> {
  private Provider<ChangeNameView> fragmentProvider;

  private Provider<ChangeNameInteractor> changeNameInteractorProvider;

  private Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider;

  @Override
  public ChangeNamePresenter get() {
    // Each provider is resolved once per call, in argument order; the static providePresenter can
    // also be called directly without a factory instance.
    return providePresenter(fragmentProvider.get(), changeNameInteractorProvider.get(), fileInteractorProvider.get());
  }

  public static ChangeNamePresenter providePresenter(ChangeNameView fragment,
                                                     ChangeNameInteractor interactor ,
                                                     FileInteractor<TopologyNodeViewItem> fileInteractor) {
    // A null presenter is rejected here with an exception rather than being injected into the
    // view.
    return Preconditions.checkNotNull(ChangeNameModule.provideChangeNamePresenter(fragment, interactor, fileInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
