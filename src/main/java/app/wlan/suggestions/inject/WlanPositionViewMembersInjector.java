/*
 * Dagger members injector for BriviVikSuggestionWlanPositionView. injectMembers reads the
 * SuggestionViewModel first and the SuggestionPresenter second, once each per call, and the static
 * helpers write them into wlanPositionSuggestionProvider and navigator. Either helper can also be
 * called directly to set one field.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field injectors for BriviVikSuggestionWlanPositionView. Both fields are written directly by
 * Dagger and must remain non-private.
 */
public final class WlanPositionViewMembersInjector implements MembersInjector<BriviVikSuggestionWlanPositionView> {
    /**
     * SuggestionViewModule qualifies the matching provider method with WLAN_POSITION_NAMED,
     * because the type SuggestionViewModel alone does not tell the five per-view bindings apart.
     */
    public final Provider<SuggestionViewModel> viewModelProvider;

    public final Provider<SuggestionPresenter> presenterProvider;

    public WlanPositionViewMembersInjector(Provider<SuggestionViewModel> viewModelProvider, Provider<SuggestionPresenter> presenterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BriviVikSuggestionWlanPositionView> create(Provider<SuggestionViewModel> viewModelProvider, Provider<SuggestionPresenter> presenterProvider) {
        return new WlanPositionViewMembersInjector(viewModelProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BriviVikSuggestionWlanPositionView instance) {
        injectViewModel(instance, viewModelProvider.get());
        // The presenter comes after the view model, so a failing presenter provider leaves
        // wlanPositionSuggestionProvider already assigned.
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectViewModel(BriviVikSuggestionWlanPositionView instance, SuggestionViewModel viewModel) {
        instance.wlanPositionSuggestionProvider = viewModel;
    }

    public static void injectPresenter(BriviVikSuggestionWlanPositionView instance, SuggestionPresenter navigator) {
        instance.navigator = navigator;
    }

}
