/*
 * Provides the PairingViewModel for BoosterCableConnView by asking ViewModelHelper for a model
 * tied to that view, with a lambda that builds one from the repository.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;

import app.booster.status.BoosterStatusRepository;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class CableConnModule {
  @Provides
  public static PairingViewModel provideCableConnViewModel(final BoosterCableConnView view, final BoosterStatusRepository repository) {
    return ViewModelHelper.provideViewModel(view, () -> new PairingViewModel(repository)).get(PairingViewModel.class);
  }
}
