/*
 * Dagger members injector for BriviVikSuggestionIBPositionView. injectMembers reads the
 * SuggestionViewModel first and the SuggestionPresenter second, once each per call, and the static
 * helpers write them into positionSuggestionProvider and navigator. Either helper can also be
 * called directly to set one field.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field injectors for BriviVikSuggestionIBPositionView. The assigned fields have to stay
 * non-private for Dagger to write them directly.
 */
public final class IbPositionViewMembersInjector implements MembersInjector<BriviVikSuggestionIBPositionView> {
    /**
     * SuggestionViewModule qualifies the matching provider method with IB_POSITION_NAMED, because
     * the type SuggestionViewModel alone does not tell the five per-view bindings apart.
     */
    public final Provider<SuggestionViewModel> viewModelProvider;

    public final Provider<SuggestionPresenter> presenterProvider;

    public IbPositionViewMembersInjector(Provider<SuggestionViewModel> viewModelProvider, Provider<SuggestionPresenter> presenterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BriviVikSuggestionIBPositionView> create(Provider<SuggestionViewModel> viewModelProvider, Provider<SuggestionPresenter> presenterProvider) {
        return new IbPositionViewMembersInjector(viewModelProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BriviVikSuggestionIBPositionView instance) {
        injectViewModel(instance, viewModelProvider.get());
        // The presenter comes after the view model, so a failing presenter provider leaves
        // positionSuggestionProvider already assigned.
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectViewModel(BriviVikSuggestionIBPositionView instance, SuggestionViewModel viewModel) {
        instance.positionSuggestionProvider = viewModel;
    }

    public static void injectPresenter(BriviVikSuggestionIBPositionView instance, SuggestionPresenter navigator) {
        instance.navigator = navigator;
    }
}
