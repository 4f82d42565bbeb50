/*
 * Supplies SyviLixPresenter to the dependency graph by taking a view and a client from its two
 * providers and passing them to SyviLixModule.provideSyviLixPresenter, through the static wrapper
 * below that turns a null result into an exception.
 */
package com.dorvovex.internetbox.ngti.internal.pairing.syvilix;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyviLixModule_ProvideSyviLixPresenterFactory implements Factory<SyviLixPresenter> {
  private Provider<SyviLixView> viewProvider;

  private Provider<NHClient> clientProvider;

  public SyviLixModule_ProvideSyviLixPresenterFactory(
      Provider<SyviLixView> viewProvider, Provider<NHClient> clientProvider) {
    this.viewProvider = viewProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SyviLixPresenter get() {
    return createPresenter();
  }


  public SyviLixPresenter createPresenter() {
    // Both providers are asked afresh on each call, so the view and client used are whatever they
    // return at that moment.
    return provideSyviLixPresenter(viewProvider.get(), clientProvider.get());
  }



  public static SyviLixPresenter provideSyviLixPresenter(SyviLixView view, NHClient client) {
    return Preconditions.checkNotNull(
        SyviLixModule.provideSyviLixPresenter(view, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
