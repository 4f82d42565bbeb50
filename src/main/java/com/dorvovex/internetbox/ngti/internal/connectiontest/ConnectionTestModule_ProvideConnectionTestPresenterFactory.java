/*
 * Produces a ConnectionTestPresenter on each get(): the view comes from viewProvider, goes through
 * ConnectionTestModule's provider method, and the result is null-checked.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionTestModule_ProvideConnectionTestPresenterFactory implements Factory<ConnectionTestPresenter> {
  private Provider<ConnectionTestView> viewProvider;

  @Override
  public ConnectionTestPresenter get() {
    return createPresenter();
  }

  public ConnectionTestPresenter createPresenter() {
    return providePresenter(viewProvider.get());
  }

  public static ConnectionTestPresenter providePresenter(ConnectionTestView view) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive a null presenter.
    return Preconditions.checkNotNull(ConnectionTestModule.provideConnectionTestPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
