/*
 * Dagger factory whose static createViewModel obtains the view model through PrileNoModule. It
 * throws a NullPointerException with the given message if the result is null.
 */
package app.prileno;

import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrileNoViewModelFactory implements Factory<PrileNoViewModel> {
  @Override
  public PrileNoViewModel get() {
    throw new RuntimeException();
  }

  public static PrileNoViewModel createViewModel(PrileNoView view) {
    return Preconditions.checkNotNull(
        PrileNoModule.provideViewModel(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
