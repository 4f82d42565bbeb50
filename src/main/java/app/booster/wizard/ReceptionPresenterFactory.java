/*
 * Dagger factory that supplies the BoosterReceptionViewModel for the reception check screen. get
 * pulls a BoosterReceptionCheckView and a BoosterRecommendationsRepository from their providers
 * and passes them to ReceptionCheckModule, and the result is checked for null before it is
 * returned.
 */
package app.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;

import app.booster.reception.BoosterRecommendationsRepository;
import app.booster.reception.BoosterReceptionViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ReceptionPresenterFactory implements Factory<BoosterReceptionViewModel> {
  public final Provider<BoosterReceptionCheckView> viewProvider;

  public final Provider<BoosterRecommendationsRepository> repositoryProvider;

  public ReceptionPresenterFactory(Provider<BoosterReceptionCheckView> viewProvider, Provider<BoosterRecommendationsRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BoosterReceptionViewModel get() {
    return createReceptionPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static ReceptionPresenterFactory create(Provider<BoosterReceptionCheckView> viewProvider, Provider<BoosterRecommendationsRepository> repositoryProvider) {
    return new ReceptionPresenterFactory(viewProvider, repositoryProvider);
  }

  /**
   * Can be used directly with a view and repository already at hand; if the module returns null,
   * Preconditions throws a NullPointerException carrying the message below instead of returning
   * null.
   */
  public static BoosterReceptionViewModel createReceptionPresenter(final BoosterReceptionCheckView view, final BoosterRecommendationsRepository repository) {
    final BoosterReceptionViewModel model = ReceptionCheckModule.provideReceptionPresenter(view, repository);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
