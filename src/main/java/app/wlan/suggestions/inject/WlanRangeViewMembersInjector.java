package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView;

import dagger.MembersInjector;

/**
 * Field injectors for BriviVikSuggestionWlanRangeView. Declaration order of these methods is
 * irrelevant; each writes one non-private field.
 */
public final class WlanRangeViewMembersInjector implements MembersInjector<BriviVikSuggestionWlanRangeView> {

    public static void injectPresenter(BriviVikSuggestionWlanRangeView view, SuggestionPresenter navigator) {
        view.navigator = navigator;
    }

    public static void injectViewModel(BriviVikSuggestionWlanRangeView instance, SuggestionViewModel viewModel) {
        instance.wlanRangeSuggestionProvider = viewModel;
    }
}
