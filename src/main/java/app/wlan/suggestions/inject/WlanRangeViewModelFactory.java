/*
 * Dagger factory for the WLAN range view's SuggestionViewModel: each get() takes the current
 * BriviVikSuggestionWlanRangeView from its provider and passes it to
 * SuggestionViewModule.provideWlanRangeViewModel.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class WlanRangeViewModelFactory implements Factory<SuggestionViewModel> {
    public final Provider<BriviVikSuggestionWlanRangeView> fragmentProvider;

    public WlanRangeViewModelFactory(Provider<BriviVikSuggestionWlanRangeView> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SuggestionViewModel get() {
        // Nothing is cached here; every call reads the fragment provider again.
        return proxyProvideWlanRangeViewModel(fragmentProvider.get());
    }

    public static WlanRangeViewModelFactory create(Provider<BriviVikSuggestionWlanRangeView> fragmentProvider) {
        return new WlanRangeViewModelFactory(fragmentProvider);
    }


    public static SuggestionViewModel proxyProvideWlanRangeViewModel(BriviVikSuggestionWlanRangeView fragment) {
        // This is the module method qualified WLAN_RANGE_NAMED; a null result makes checkNotNull
        // throw NullPointerException with the message below.
        SuggestionViewModel provided = SuggestionViewModule.provideWlanRangeViewModel(fragment);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
