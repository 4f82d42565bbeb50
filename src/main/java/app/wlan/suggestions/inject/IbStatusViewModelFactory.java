package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIbStatusViewModel. A null result is rejected by checkNotNull with a
 * NullPointerException before it is returned.
 */
public final class IbStatusViewModelFactory implements Factory<SuggestionViewModel> {

    public static SuggestionViewModel proxyProvideIbStatusViewModel(BriviVikSuggestionIBStatusView fragment) {
        SuggestionViewModel provided = SuggestionViewModule.provideIbStatusViewModel(fragment);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
