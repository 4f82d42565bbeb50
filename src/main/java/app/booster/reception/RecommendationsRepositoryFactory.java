/*
 * Shared factory that returns a new recommendations repository from BoosterReceptionModule on each
 * get().
 */
package app.booster.reception;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendationsRepositoryFactory implements Factory<BoosterRecommendationsRepository> {
    public static final RecommendationsRepositoryFactory INSTANCE = new RecommendationsRepositoryFactory();

    public static BoosterRecommendationsRepository createRepository() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(BoosterReceptionModule.provideRecommendationsRepository(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BoosterRecommendationsRepository get() {
        return createRepository();
    }
}
