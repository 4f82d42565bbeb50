/*
 * Dagger factory for the IB status view's SuggestionViewModel: each get() takes the current
 * BriviVikSuggestionIBStatusView from its provider and passes it to
 * SuggestionViewModule.provideIbStatusViewModel.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class IbStatusViewModelFactory implements Factory<SuggestionViewModel> {
    public final Provider<BriviVikSuggestionIBStatusView> fragmentProvider;

    public IbStatusViewModelFactory(Provider<BriviVikSuggestionIBStatusView> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SuggestionViewModel get() {
        // Nothing is cached here; every call reads the fragment provider again.
        return proxyProvideIbStatusViewModel(fragmentProvider.get());
    }

    public static IbStatusViewModelFactory create(Provider<BriviVikSuggestionIBStatusView> fragmentProvider) {
        return new IbStatusViewModelFactory(fragmentProvider);
    }


    public static SuggestionViewModel proxyProvideIbStatusViewModel(BriviVikSuggestionIBStatusView fragment) {
        // This is the module method qualified IB_STATUS_NAMED; a null result makes checkNotNull
        // throw NullPointerException with the message below.
        SuggestionViewModel provided = SuggestionViewModule.provideIbStatusViewModel(fragment);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
