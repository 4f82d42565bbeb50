/*
 * Dagger factory that resolves the IxteRelView from its provider on each get() and returns the
 * presenter from IxteRelModule.
 */
package com.dorvovex.internetbox.ngti.internal.ixterel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IxteRelModule_ProvideIxteRelPresenterFactory implements Factory<IxteRelPresenter> {
  private final Provider<IxteRelView> viewProvider;

  public IxteRelModule_ProvideIxteRelPresenterFactory(Provider<IxteRelView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public IxteRelPresenter get() {

    return  provideIxteRelPresenter(viewProvider.get());

  }

  public static IxteRelPresenter provideIxteRelPresenter(IxteRelView view) {
    // checkNotNull throws with this message if the module returns null, so the view never receives
    // a null presenter from this path.
    return Preconditions.checkNotNull(
            IxteRelModule.provideIxteRelPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
