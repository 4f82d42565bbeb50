/*
 * Dagger factory for the service-unavailable BoosterErrorViewModel. Each get() creates a new
 * BoosterErrorServiceUnavailableView and asks the module for a view model tied to it.
 */
package app.booster.error;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoosterErrorServiceUnavailableFactory implements Factory<BoosterErrorViewModel> {
  @Override
  public BoosterErrorViewModel get() {
    return proxyProvideServiceUnavailableError(new BoosterErrorServiceUnavailableView());
  }

  public static BoosterErrorViewModel proxyProvideServiceUnavailableError(
      BoosterErrorServiceUnavailableView fragment) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(BoosterErrorModule.provideServiceUnavailableError(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
