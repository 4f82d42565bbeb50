/*
 * Dagger factory for the not-supported BoosterErrorViewModel. Each get() creates a new
 * BoosterErrorNotSupportedView and asks the module for a view model tied to it.
 */
package app.booster.error;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoosterErrorNotSupportedFactory implements Factory<BoosterErrorViewModel> {
  @Override
  public BoosterErrorViewModel get() {
    return proxyProvideNotSupportedError(new BoosterErrorNotSupportedView());
  }

  public static BoosterErrorViewModel proxyProvideNotSupportedError(
      BoosterErrorNotSupportedView fragment) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(BoosterErrorModule.provideNotSupportedError(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
