/*
 * Dagger factory that builds a HelpViewModel for one fixed BoosterHelpView by delegating to
 * HelpModule.provideHelpViewModel. The static method wraps that call in a null check, so a null
 * result throws an exception with the message shown instead of being returned.
 */
package app.booster.help.di;

import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpViewModelFactory implements Factory<HelpViewModel> {
  private final BoosterHelpView viewProvider;

  public HelpViewModelFactory(BoosterHelpView viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public HelpViewModel get() {
    return provideHelpViewModel(viewProvider);
  }

  public static HelpViewModel provideHelpViewModel(BoosterHelpView view) {
    return Preconditions.checkNotNull(
        HelpModule.provideHelpViewModel(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
