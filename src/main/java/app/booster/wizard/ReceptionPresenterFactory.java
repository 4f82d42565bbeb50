package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;

import app.booster.reception.BoosterRecommendationsRepository;
import app.booster.reception.BoosterReceptionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceptionPresenterFactory implements Factory<BoosterReceptionViewModel> {
  public static BoosterReceptionViewModel createReceptionPresenter(final BoosterReceptionCheckView view, final BoosterRecommendationsRepository repository) {
    final BoosterReceptionViewModel model = ReceptionCheckModule.provideReceptionPresenter(view, repository);
    // A null from the module throws NullPointerException with this message instead of reaching the
    // view.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
