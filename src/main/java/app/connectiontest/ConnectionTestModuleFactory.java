/*
 * Dagger factory for ConnectionTestViewModel. get takes the view from its provider and hands it to
 * ConnectionTestModule.provideViewModel, and the static helper throws if that returns null.
 */
package app.connectiontest;

import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionTestModuleFactory implements Factory<ConnectionTestViewModel> {
  private final Provider<ConnectionTestView> viewProvider;

  public ConnectionTestModuleFactory(Provider<ConnectionTestView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ConnectionTestViewModel get() {
    return provideViewModel(viewProvider.get());
  }

  public static ConnectionTestViewModel provideViewModel(ConnectionTestView instance) {
    // Called by get, and also usable on its own when a view is already at hand.
    return Preconditions.checkNotNull(ConnectionTestModule.provideViewModel(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
