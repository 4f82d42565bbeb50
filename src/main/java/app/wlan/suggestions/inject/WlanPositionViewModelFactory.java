/*
 * Dagger factory for the WLAN position view's SuggestionViewModel: each get() takes the current
 * BriviVikSuggestionWlanPositionView from its provider and passes it to
 * SuggestionViewModule.provideWlanPositionViewModel.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class WlanPositionViewModelFactory implements Factory<SuggestionViewModel> {
    public final Provider<BriviVikSuggestionWlanPositionView> fragmentProvider;

    public WlanPositionViewModelFactory(Provider<BriviVikSuggestionWlanPositionView> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SuggestionViewModel get() {
        // Nothing is cached here; every call reads the fragment provider again.
        return proxyProvideWlanPositionViewModel(fragmentProvider.get());
    }

    public static WlanPositionViewModelFactory create(Provider<BriviVikSuggestionWlanPositionView> fragmentProvider) {
        return new WlanPositionViewModelFactory(fragmentProvider);
    }


    public static SuggestionViewModel proxyProvideWlanPositionViewModel(BriviVikSuggestionWlanPositionView fragment) {
        // This is the module method qualified WLAN_POSITION_NAMED; a null result makes
        // checkNotNull throw NullPointerException with the message below.
        SuggestionViewModel provided = SuggestionViewModule.provideWlanPositionViewModel(fragment);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
