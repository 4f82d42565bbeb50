package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;

import app.booster.status.BoosterStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CableConnModelFactory implements Factory<PairingViewModel> {
  public static PairingViewModel createCableConnViewModel(final BoosterCableConnView view, final BoosterStatusRepository repository) {
    final PairingViewModel model = CableConnModule.provideCableConnViewModel(view, repository);
    // A null from the module throws NullPointerException with this message instead of reaching the
    // view.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
