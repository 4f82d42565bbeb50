package app.booster.main;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import app.booster.status.BoosterStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static creation path for BoosterMainViewModel. A null from the module's provider method fails at
 * once with the Dagger message instead of being injected.
 */
public final class BoosterMainViewModelFactory implements Factory<BoosterMainViewModel> {
    public static BoosterMainViewModel createBoosterMainViewModel(BoosterLoadingView provider, BoosterStatusRepository interactor, NHClient client) {
        return Preconditions.checkNotNull(BoosterMainModule.provideBoosterMainViewModel(provider, interactor, client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
