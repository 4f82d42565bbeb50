/*
 * Dagger factory for BriviVikImprovementViewModel: get takes a view from its provider and passes
 * it to the module's provideViewModel through the static provideViewModel here.
 */
package brivivik.improvement.model;

import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BriviVikImprovementViewModelFactory implements Factory<BriviVikImprovementViewModel> {
    private final Provider<BriviVikImprovementView> viewProvider;

    public BriviVikImprovementViewModelFactory(Provider<BriviVikImprovementView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static BriviVikImprovementViewModel provideViewModel(BriviVikImprovementView view) {
        // Throws with this message if the module returns null, so get never returns null.
        return Preconditions.checkNotNull(BriviVikImprovementModule.provideViewModel(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BriviVikImprovementViewModel get() {
        return provideViewModel(viewProvider.get());
    }
}
