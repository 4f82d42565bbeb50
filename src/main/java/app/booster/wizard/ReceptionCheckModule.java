/*
 * Dagger module for the reception check screen. One method builds a
 * BoosterRecommendationsRepository on the AppServerRetrofitAPIHelper instance; the other gets a
 * BoosterReceptionViewModel tied to BoosterReceptionCheckView that wraps the repository it is
 * given.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;

import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import app.booster.reception.BoosterRecommendationsRepository;
import app.booster.reception.BoosterReceptionViewModel;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class ReceptionCheckModule {
  @Provides
  public static BoosterRecommendationsRepository provideReceptionModel() {
    return new BoosterRecommendationsRepository(AppServerRetrofitAPIHelper.getInstance());
  }

  @Provides
  public static BoosterReceptionViewModel provideReceptionPresenter(final BoosterReceptionCheckView view, final BoosterRecommendationsRepository repository) {
    // ViewModelHelper runs the lambda when it needs to build a model, and the lambda uses the
    // repository captured here.
    return ViewModelHelper.provideViewModel(view, () -> new BoosterReceptionViewModel(repository)).get(BoosterReceptionViewModel.class);
  }
}
