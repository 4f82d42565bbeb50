package app.booster.reception;

import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static creation path for BoosterReceptionViewModel. A null from the provider fails at once.
 */
public final class BoosterReceptionViewModelFactory implements Factory<BoosterReceptionViewModel> {
    public static BoosterReceptionViewModel createViewModel(BoosterReceptionExistingBoosterView fragment, BoosterRecommendationsRepository repository) {
        return Preconditions.checkNotNull(BoosterReceptionModule.provideBoosterReceptionViewModel(fragment, repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
