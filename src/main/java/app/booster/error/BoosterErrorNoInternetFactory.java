/*
 * Dagger factory for the no-internet BoosterErrorViewModel. Each get() creates a new
 * BoosterErrorNoInternetView and asks the module for a view model tied to it.
 */
package app.booster.error;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoosterErrorNoInternetFactory implements Factory<BoosterErrorViewModel> {
  @Override
  public BoosterErrorViewModel get() {
    return proxyProvideNoInternetError(new BoosterErrorNoInternetView());
  }

  public static BoosterErrorViewModel proxyProvideNoInternetError(
      BoosterErrorNoInternetView fragment) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(BoosterErrorModule.provideNoInternetError(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
