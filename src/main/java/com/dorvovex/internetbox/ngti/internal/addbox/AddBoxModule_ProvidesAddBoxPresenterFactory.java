/*
 * Dagger factory that takes an AddBoxView from its provider and passes it to AddBoxModule to get
 * an AddBoxPresenter.
 */
package com.dorvovex.internetbox.ngti.internal.addbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddBoxModule_ProvidesAddBoxPresenterFactory implements Factory {
  private Provider<AddBoxView> viewProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public AddBoxPresenter createPresenter() {
    return providePresenter(viewProvider.get());
  }

  public static AddBoxPresenter providePresenter(AddBoxView view) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(AddBoxModule.provideAddBoxPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }

}
