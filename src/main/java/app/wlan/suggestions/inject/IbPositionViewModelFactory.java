/*
 * Dagger factory for the IB position view's SuggestionViewModel: each get() takes the current
 * BriviVikSuggestionIBPositionView from its provider and passes it to
 * SuggestionViewModule.provideIbPositionViewModel.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class IbPositionViewModelFactory implements Factory<SuggestionViewModel> {
    public final Provider<BriviVikSuggestionIBPositionView> fragmentProvider;

    public IbPositionViewModelFactory(Provider<BriviVikSuggestionIBPositionView> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SuggestionViewModel get() {
        // Nothing is cached here; every call reads the fragment provider again.
        return proxyProvideIbPositionViewModel(fragmentProvider.get());
    }

    public static IbPositionViewModelFactory create(Provider<BriviVikSuggestionIBPositionView> fragmentProvider) {
        return new IbPositionViewModelFactory(fragmentProvider);
    }


    public static SuggestionViewModel proxyProvideIbPositionViewModel(BriviVikSuggestionIBPositionView fragment) {
        // This is the module method qualified IB_POSITION_NAMED; a null result makes checkNotNull
        // throw NullPointerException with the message below.
        SuggestionViewModel provided = SuggestionViewModule.provideIbPositionViewModel(fragment);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
