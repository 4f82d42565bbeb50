/*
 * Supplies ConnectionTestPresenter for Dagger by taking the view from its provider and passing it
 * to the module method. The static overload rejects a null result with an exception carrying the
 * given message.
 */
package nl.symevan.homengti.internal.connectiontest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionTestModule_ProvideConnectionTestPresenterFactory implements Factory {
  private Provider<ConnectionTestView> viewProvider;

  @Override
  public Object get() {
    return providePresenter();
  }

  public  ConnectionTestPresenter providePresenter() {
    return providePresenter(viewProvider.get());
  }

  public static  ConnectionTestPresenter providePresenter(ConnectionTestView view) {
    return Preconditions.checkNotNull(ConnectionTestModule.provideConnectionTestPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
