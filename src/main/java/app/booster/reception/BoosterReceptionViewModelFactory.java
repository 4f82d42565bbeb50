/*
 * Builds BoosterReceptionViewModel instances from a fragment provider and a repository provider by
 * delegating to BoosterReceptionModule. get() reads both providers each time, and createViewModel
 * rejects a null result.
 */
package app.booster.reception;

import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BoosterReceptionViewModelFactory implements Factory<BoosterReceptionViewModel> {
    public final Provider<BoosterReceptionExistingBoosterView> fragmentProvider;

    public final Provider<BoosterRecommendationsRepository> repositoryProvider;

    public BoosterReceptionViewModelFactory(Provider<BoosterReceptionExistingBoosterView> fragmentProvider, Provider<BoosterRecommendationsRepository> repositoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BoosterReceptionViewModel get() {
        // Both providers are read on every call, fragment first.
        return createViewModel(fragmentProvider.get(), repositoryProvider.get());
    }

    public static BoosterReceptionViewModelFactory create(Provider<BoosterReceptionExistingBoosterView> fragmentProvider, Provider<BoosterRecommendationsRepository> repositoryProvider) {
        return new BoosterReceptionViewModelFactory(fragmentProvider, repositoryProvider);
    }

    public static BoosterReceptionViewModel createViewModel(BoosterReceptionExistingBoosterView fragment, BoosterRecommendationsRepository repository) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(BoosterReceptionModule.provideBoosterReceptionViewModel(fragment, repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
