package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;

import app.booster.status.BoosterStatusRepository;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class PairingModule {
  @Provides
  public static PairingViewModel providePairingViewModel(final BoosterPairingView view, final BoosterStatusRepository repository) {
    return ViewModelHelper.provideViewModel(view, () -> new PairingViewModel(repository)).get(PairingViewModel.class);
  }
}
