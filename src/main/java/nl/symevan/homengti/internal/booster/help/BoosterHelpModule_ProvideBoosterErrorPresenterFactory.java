/*
 * Dagger factory that yields a BoosterHelpPresenter by taking the view from viewProvider and
 * calling BoosterHelpModule's provider method through a null check.
 */
package nl.symevan.homengti.internal.booster.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterHelpModule_ProvideBoosterErrorPresenterFactory implements Factory<BoosterHelpPresenter> {
  private Provider<BoosterHelpView> viewProvider;

  @Override
  public BoosterHelpPresenter get() {
    return getBoosterHelpPresenter();
  }

  public BoosterHelpPresenter getBoosterHelpPresenter() {
    return provideBoosterErrorPresenter(viewProvider.get());
  }

  public static BoosterHelpPresenter provideBoosterErrorPresenter(BoosterHelpView view) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so get never hands out null.
    return Preconditions.checkNotNull(BoosterHelpModule.provideBoosterErrorPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
