/*
 * Factory that, on each get(), resolves the view and the interactor from its providers and passes
 * them to the module method. A null result is rejected.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;

public final class BoosterCableConnModule_ProvideBoosterPairingPresenterFactory implements Factory<BoosterPairingPresenter> {
  private Provider<BoosterCableConnView> viewProvider;

  private Provider<BoosterInteractor> interactorProvider;

  @Override
  public BoosterPairingPresenter get() {
    return provideBoosterPairingPresenter(viewProvider.get(), interactorProvider.get());
  }

  /** Proxies {@link BoosterCableConnModule#provideBoosterPairingPresenter(BoosterCableConnView, BoosterInteractor)}. */
  public static BoosterPairingPresenter provideBoosterPairingPresenter(BoosterCableConnView view, BoosterInteractor interactor) {
    // checkNotNull throws NullPointerException with the given message if the module returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        BoosterCableConnModule.provideBoosterPairingPresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
