/*
 * Dagger members injector for BriviVikSuggestionWlanRangeView. Unlike the other suggestion
 * injectors, its constructor takes the presenter provider first, and injectMembers sets navigator
 * before wlanRangeSuggestionProvider, reading each provider once per call. The static helpers can
 * also be called directly.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field injectors for BriviVikSuggestionWlanRangeView. Declaration order of these methods is
 * irrelevant; each writes one non-private field.
 */
public final class WlanRangeViewMembersInjector implements MembersInjector<BriviVikSuggestionWlanRangeView> {
    public final Provider<SuggestionPresenter> presenterProvider;

    /**
     * SuggestionViewModule qualifies the matching provider method with WLAN_RANGE_NAMED, because
     * the type SuggestionViewModel alone does not tell the per-view bindings apart.
     */
    public final Provider<SuggestionViewModel> viewModelProvider;

    /**
     * Argument order is presenter, then view model, so callers copying from the sibling injectors
     * must not swap them.
     */
    public WlanRangeViewMembersInjector(Provider<SuggestionPresenter> presenterProvider, Provider<SuggestionViewModel> viewModelProvider) {
        this.presenterProvider = presenterProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BriviVikSuggestionWlanRangeView> create(Provider<SuggestionPresenter> presenterProvider, Provider<SuggestionViewModel> viewModelProvider) {
        return new WlanRangeViewMembersInjector(presenterProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(BriviVikSuggestionWlanRangeView instance) {
        injectPresenter(instance, presenterProvider.get());
        // Runs after navigator is set, so a failing view model provider leaves the presenter
        // already assigned.
        injectViewModel(instance, viewModelProvider.get());
    }


    public static void injectPresenter(BriviVikSuggestionWlanRangeView view, SuggestionPresenter navigator) {
        view.navigator = navigator;
    }

    public static void injectViewModel(BriviVikSuggestionWlanRangeView instance, SuggestionViewModel viewModel) {
        instance.wlanRangeSuggestionProvider = viewModel;
    }
}
