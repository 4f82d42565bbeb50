/*
 * Supplies the reception screen's recommendations repository and view model.
 */
package app.booster.reception;

import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView;

import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class BoosterReceptionModule {
    /**
     * Each provision creates a new repository around AppServerRetrofitAPIHelper.getInstance().
     */
    @Provides
    public static BoosterRecommendationsRepository provideRecommendationsRepository() {
        return new BoosterRecommendationsRepository(AppServerRetrofitAPIHelper.getInstance());
    }

    @Provides
    public static BoosterReceptionViewModel provideBoosterReceptionViewModel(BoosterReceptionExistingBoosterView fragment,
                                                                             BoosterRecommendationsRepository repository) {
        // The lambda wraps the injected repository in a new BoosterReceptionViewModel. The
        // instance is then fetched by class through ViewModelHelper for the given fragment.
        return ViewModelHelper.provideViewModel(fragment,
                () -> new BoosterReceptionViewModel(repository))
                .get(BoosterReceptionViewModel.class);
    }
}
