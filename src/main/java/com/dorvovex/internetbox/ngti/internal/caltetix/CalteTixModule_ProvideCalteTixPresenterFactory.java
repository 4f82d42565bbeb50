/*
 * Dagger factory for CalteTixPresenter. get() and createPresenter() follow the same path; get()
 * returns Object because the Factory interface is used without a type argument. The static
 * providePresenter lets callers supply the three dependencies themselves and skip the providers.
 */
package com.dorvovex.internetbox.ngti.internal.caltetix;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an CalteTixPresenter from the provided view, settings and interactor on each get().
 */
public final class CalteTixModule_ProvideCalteTixPresenterFactory implements Factory {
  private Provider<CalteTixView> viewProvider;

  private Provider<Settings> settingsProvider;

  private Provider<IssuesLoadingInteractor> interactorProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CalteTixPresenter createPresenter() {
    // Providers are resolved in argument order (view, settings, interactor), and each one is
    // called once per presenter request.
    return providePresenter(viewProvider.get(),settingsProvider.get(),interactorProvider.get());
  }

  public static CalteTixPresenter providePresenter(CalteTixView calteTixView, Settings settings, IssuesLoadingInteractor interactor) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(CalteTixModule.provideCalteTixPresenter(calteTixView,settings,interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

}
