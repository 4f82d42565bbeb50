/*
 * Supplies a BoosterMainViewModel bound to a BoosterLoadingView through ViewModelHelper.
 */
package app.booster.main;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import app.ui.text.ViewModelHelper;
import app.booster.status.BoosterStatusRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class BoosterMainModule {
    @Provides
    public static BoosterMainViewModel provideBoosterMainViewModel(BoosterLoadingView provider,
                                                                   BoosterStatusRepository interactor,
                                                                   NHClient client) {
        // The lambda builds the view model from the repository and client. The instance is then
        // looked up by class from whatever ViewModelHelper returns for this loading view.
        return ViewModelHelper.provideViewModel(provider,
                () -> new BoosterMainViewModel(interactor, client))
                .get(BoosterMainViewModel.class);
    }
}
