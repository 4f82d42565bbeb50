/*
 * Dagger factory for IxteRelViewModel. get takes the view from its provider and passes it to
 * IxteRelModule.provideViewModel through the static helper, which throws rather than return null.
 */
package app.ixterel;

import com.dorvovex.internetbox.ngti.internal.ixterel.IxteRelView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IxteRelModuleFactory implements Factory<IxteRelViewModel> {
    private final Provider<IxteRelView> viewProvider;

    public IxteRelModuleFactory(Provider<IxteRelView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public IxteRelViewModel get() {
        return provideViewModel(viewProvider.get());
    }

    public static IxteRelViewModel provideViewModel(IxteRelView instance) {
        // Called by get, and also usable on its own when the view is already at hand.
        return Preconditions.checkNotNull(IxteRelModule.provideViewModel(instance), "Cannot return null from a non-@Nullable @Provides method");
    }
}
