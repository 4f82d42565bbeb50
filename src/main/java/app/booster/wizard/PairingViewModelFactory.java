package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;

import app.booster.status.BoosterStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PairingViewModelFactory implements Factory<PairingViewModel> {
  public static PairingViewModel createPairingViewModel(final BoosterPairingView view, final BoosterStatusRepository repository) {
    final PairingViewModel model = PairingModule.providePairingViewModel(view, repository);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
