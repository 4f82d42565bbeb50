/*
 * Dagger factory that supplies the PairingViewModel for the cable connection screen. get pulls a
 * BoosterCableConnView and a BoosterStatusRepository from their providers and passes them to
 * CableConnModule, and the result is checked for null before it is returned.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;

import app.booster.status.BoosterStatusRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CableConnModelFactory implements Factory<PairingViewModel> {
  public final Provider<BoosterCableConnView> viewProvider;

  public final Provider<BoosterStatusRepository> repositoryProvider;

  public CableConnModelFactory(Provider<BoosterCableConnView> viewProvider, Provider<BoosterStatusRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PairingViewModel get() {
    return createCableConnViewModel(viewProvider.get(), repositoryProvider.get());
  }

  public static CableConnModelFactory create(Provider<BoosterCableConnView> viewProvider, Provider<BoosterStatusRepository> repositoryProvider) {
    return new CableConnModelFactory(viewProvider, repositoryProvider);
  }

  /**
   * Can be called directly when the view and repository are already at hand; if the module returns
   * null, Preconditions throws a NullPointerException with the message below.
   */
  public static PairingViewModel createCableConnViewModel(final BoosterCableConnView view, final BoosterStatusRepository repository) {
    final PairingViewModel model = CableConnModule.provideCableConnViewModel(view, repository);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
