/*
 * Dagger factory for ExtendingInformationPresenter. get resolves the view from viewProvider and
 * returns the module's presenter, failing with NullPointerException if that presenter is null.
 */
package com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory implements Factory<ExtendingInformationPresenter> {
  private Provider<ExtendingInformationView> viewProvider;

  @Override
  public ExtendingInformationPresenter get() {
    return createPresenter();
  }

  public ExtendingInformationPresenter createPresenter() {
    // The view provider is read on every call, so each get looks the presenter up again through
    // the module.
    return providePresenter(viewProvider.get());
  }

  public static ExtendingInformationPresenter providePresenter(ExtendingInformationView id) {
    return Preconditions.checkNotNull(
        ExtendingInformationModule.providePresenter(id), "Cannot return null from a non-@Nullable @Provides method");
  }
}
