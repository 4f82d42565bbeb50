/*
 * Dagger factory that supplies the PairingViewModel for the pairing screen. get pulls a
 * BoosterPairingView and a BoosterStatusRepository from their providers and passes them to
 * PairingModule, and the result is checked for null before it is returned.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;

import app.booster.status.BoosterStatusRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PairingViewModelFactory implements Factory<PairingViewModel> {
  public final Provider<BoosterPairingView> viewProvider;

  public final Provider<BoosterStatusRepository> repositoryProvider;

  public PairingViewModelFactory(Provider<BoosterPairingView> viewProvider, Provider<BoosterStatusRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PairingViewModel get() {
    return createPairingViewModel(viewProvider.get(), repositoryProvider.get());
  }

  public static PairingViewModelFactory create(Provider<BoosterPairingView> viewProvider, Provider<BoosterStatusRepository> repositoryProvider) {
    return new PairingViewModelFactory(viewProvider, repositoryProvider);
  }

  /**
   * Can be used directly with a view and repository already at hand; if the module returns null,
   * Preconditions throws a NullPointerException with this message.
   */
  public static PairingViewModel createPairingViewModel(final BoosterPairingView view, final BoosterStatusRepository repository) {
    final PairingViewModel model = PairingModule.providePairingViewModel(view, repository);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
