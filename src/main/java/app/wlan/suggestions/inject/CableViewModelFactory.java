/*
 * Dagger factory for the cable view's SuggestionViewModel: each get() takes the current
 * BriviVikSuggestionCableView from its provider and passes it to
 * SuggestionViewModule.provideCableViewModel.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CableViewModelFactory implements Factory<SuggestionViewModel> {
    public final Provider<BriviVikSuggestionCableView> fragmentProvider;

    public CableViewModelFactory(Provider<BriviVikSuggestionCableView> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SuggestionViewModel get() {
        // Nothing is cached here; every call reads the fragment provider again.
        return proxyProvideCableViewModel(fragmentProvider.get());
    }

    public static CableViewModelFactory create(Provider<BriviVikSuggestionCableView> fragmentProvider) {
        return new CableViewModelFactory(fragmentProvider);
    }


    public static SuggestionViewModel proxyProvideCableViewModel(BriviVikSuggestionCableView fragment) {
        // This is the module method qualified CABLE_VIEW_NAMED; a null result makes checkNotNull
        // throw NullPointerException with the message below.
        SuggestionViewModel provided = SuggestionViewModule.provideCableViewModel(fragment);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
