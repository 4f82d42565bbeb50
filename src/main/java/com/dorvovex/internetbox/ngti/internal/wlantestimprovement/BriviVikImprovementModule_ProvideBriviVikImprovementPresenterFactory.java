/*
 * Dagger factory for the presenter. Each get() reads the view provider once and passes the
 * fragment to BriviVikImprovementModule.providePresenter. A null result throws
 * NullPointerException with the given message instead of being injected.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BriviVikImprovementModule_ProvideBriviVikImprovementPresenterFactory implements Factory<BriviVikImprovementPresenter> {
  private Provider<BriviVikImprovementView> viewProvider;

  public BriviVikImprovementModule_ProvideBriviVikImprovementPresenterFactory(Provider<BriviVikImprovementView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BriviVikImprovementPresenter get() {
    return providePresenter(viewProvider.get());
  }

  public static BriviVikImprovementPresenter providePresenter(BriviVikImprovementView fragment) {
    return Preconditions.checkNotNull(BriviVikImprovementModule.providePresenter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
