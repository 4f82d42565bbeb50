/*
 * Dagger Factory for CalteTixPresenter. get pulls the view, Settings and the interactor from their
 * providers and passes them to CalteTixModule.provideCalteTixPresenter.
 */
package nl.symevan.homengti.internal.caltetix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;

public final class CalteTixModule_ProvideCalteTixPresenterFactory implements Factory<CalteTixPresenter> {
  private Provider<CalteTixView> viewProvider;

  private Provider<Settings> settingsProvider;

  private Provider<IssuesLoadingInteractor> interactorProvider;

  @Override
  public CalteTixPresenter get() {
    // The argument order must match provideCalteTixPresenter's parameters: view, then settings,
    // then interactor.
    return providePresenter(viewProvider.get(), settingsProvider.get(), interactorProvider.get());
  }

  /**
   * A null from provideCalteTixPresenter turns into a NullPointerException here, before the
   * view can receive it.
   */
  public static CalteTixPresenter providePresenter(CalteTixView viewValue,
      Settings settingsValue, IssuesLoadingInteractor interactorValue) {
    return Preconditions.checkNotNull(CalteTixModule.provideCalteTixPresenter(viewValue, settingsValue, interactorValue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
