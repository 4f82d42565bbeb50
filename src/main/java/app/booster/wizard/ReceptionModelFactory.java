/*
 * Dagger factory with one shared INSTANCE whose get builds a new BoosterRecommendationsRepository
 * through ReceptionCheckModule each time, throwing a NullPointerException if the module returns
 * null.
 */
package app.booster.wizard;

import app.booster.reception.BoosterRecommendationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceptionModelFactory implements Factory<BoosterRecommendationsRepository> {
  public static final ReceptionModelFactory INSTANCE = new ReceptionModelFactory();

  public static BoosterRecommendationsRepository createReceptionModel() {
    final BoosterRecommendationsRepository repository = ReceptionCheckModule.provideReceptionModel();
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public BoosterRecommendationsRepository get() {
    return createReceptionModel();
  }
}
