/*
 * Builds a DalreDexPresenter on each get() by pulling one DalreDexView and one NHClient from the
 * providers given to the constructor or create, passing both to DalreDexModule's provider method
 * and rejecting a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dalredex;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalreDexModule_ProvideDalreDexPresenterFactory implements Factory<DalreDexPresenter> {
  private Provider<DalreDexView> viewProvider;
  private Provider<NHClient> clientProvider;

  public DalreDexModule_ProvideDalreDexPresenterFactory(Provider<DalreDexView> viewProvider, Provider<NHClient> clientProvider) {
    this.viewProvider = viewProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Static equivalent of the constructor; it keeps no cache, so every call returns a new factory.
   */
  public static DalreDexModule_ProvideDalreDexPresenterFactory create(Provider<DalreDexView> viewProvider, Provider<NHClient> clientProvider) {
    return new DalreDexModule_ProvideDalreDexPresenterFactory(viewProvider, clientProvider);
  }

  @Override
  public DalreDexPresenter get() {
    return createPresenter();
  }

  public DalreDexPresenter createPresenter() {
    return providePresenter(viewProvider.get(), clientProvider.get());
  }

  public static DalreDexPresenter providePresenter(DalreDexView fragment, NHClient client) {
    // Throws a NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(DalreDexModule.provideDalreDexPresenter(fragment, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
