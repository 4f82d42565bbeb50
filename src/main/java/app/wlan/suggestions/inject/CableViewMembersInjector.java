package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView;

import dagger.MembersInjector;

/**
 * Field injectors for BriviVikSuggestionCableView. Dagger assigns these fields directly, so they
 * must stay non-private.
 */
public final class CableViewMembersInjector implements MembersInjector<BriviVikSuggestionCableView> {

    public static void injectViewModel(BriviVikSuggestionCableView instance, SuggestionViewModel viewModel) {
        instance.cableSuggestionProvider = viewModel;
    }

    public static void injectPresenter(BriviVikSuggestionCableView instance, SuggestionPresenter navigator) {
        instance.navigator = navigator;
    }
}
