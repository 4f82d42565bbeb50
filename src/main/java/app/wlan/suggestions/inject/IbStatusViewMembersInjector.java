package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView;

import dagger.MembersInjector;

/**
 * Field injectors for BriviVikSuggestionIBStatusView. Both target fields must remain non-private
 * because Dagger assigns them without setters.
 */
public final class IbStatusViewMembersInjector implements MembersInjector<BriviVikSuggestionIBStatusView> {

    public static void injectViewModel(BriviVikSuggestionIBStatusView instance, SuggestionViewModel viewModel) {
        instance.statusSuggestionProvider = viewModel;
    }

    public static void injectPresenter(BriviVikSuggestionIBStatusView instance, SuggestionPresenter navigator) {
        instance.navigator = navigator;
    }
}
