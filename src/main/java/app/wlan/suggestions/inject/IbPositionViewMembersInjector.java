package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView;

import dagger.MembersInjector;

/**
 * Field injectors for BriviVikSuggestionIBPositionView. The assigned fields have to stay
 * non-private for Dagger to write them directly.
 */
public final class IbPositionViewMembersInjector implements MembersInjector<BriviVikSuggestionIBPositionView> {

    public static void injectViewModel(BriviVikSuggestionIBPositionView instance, SuggestionViewModel viewModel) {
        instance.positionSuggestionProvider = viewModel;
    }

    public static void injectPresenter(BriviVikSuggestionIBPositionView instance, SuggestionPresenter navigator) {
        instance.navigator = navigator;
    }
}
