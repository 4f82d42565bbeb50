package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView;

import dagger.MembersInjector;

/**
 * Field injectors for BriviVikSuggestionWlanPositionView. Both fields are written directly by
 * Dagger and must remain non-private.
 */
public final class WlanPositionViewMembersInjector implements MembersInjector<BriviVikSuggestionWlanPositionView> {

    public static void injectViewModel(BriviVikSuggestionWlanPositionView instance, SuggestionViewModel viewModel) {
        instance.wlanPositionSuggestionProvider = viewModel;
    }

    public static void injectPresenter(BriviVikSuggestionWlanPositionView instance, SuggestionPresenter navigator) {
        instance.navigator = navigator;
    }

}
