/*
 * Supplies the InfoViewModel injected into BoosterInfoView. It asks ViewModelHelper for the view
 * model, passing the view and a creator lambda that builds the InfoViewModel around the given
 * BoosterStatusRepository.
 */
package app.booster.info;

import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView;

import app.booster.status.BoosterStatusRepository;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class InfoModule {

    @Provides
    public static InfoViewModel provideInfoViewModel(BoosterInfoView view, BoosterStatusRepository loader) {
        return ViewModelHelper.provideViewModel(
                view, () -> new InfoViewModel(loader)).get(InfoViewModel.class);
    }
}
