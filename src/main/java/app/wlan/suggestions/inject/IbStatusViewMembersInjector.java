/*
 * Dagger members injector for BriviVikSuggestionIBStatusView. injectMembers reads the
 * SuggestionViewModel first and the SuggestionPresenter second, once each per call, and the static
 * helpers write them into statusSuggestionProvider and navigator. Either helper can also be called
 * directly to set one field.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field injectors for BriviVikSuggestionIBStatusView. Both target fields must remain non-private
 * because Dagger assigns them without setters.
 */
public final class IbStatusViewMembersInjector implements MembersInjector<BriviVikSuggestionIBStatusView> {
    /**
     * SuggestionViewModule qualifies the matching provider method with IB_STATUS_NAMED, because
     * the type SuggestionViewModel alone does not tell the five per-view bindings apart.
     */
    public final Provider<SuggestionViewModel> viewModelProvider;

    public final Provider<SuggestionPresenter> presenterProvider;

    public IbStatusViewMembersInjector(Provider<SuggestionViewModel> viewModelProvider, Provider<SuggestionPresenter> presenterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BriviVikSuggestionIBStatusView> create(Provider<SuggestionViewModel> viewModelProvider, Provider<SuggestionPresenter> presenterProvider) {
        return new IbStatusViewMembersInjector(viewModelProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BriviVikSuggestionIBStatusView instance) {
        injectViewModel(instance, viewModelProvider.get());
        // The presenter comes after the view model, so a failing presenter provider leaves
        // statusSuggestionProvider already assigned.
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectViewModel(BriviVikSuggestionIBStatusView instance, SuggestionViewModel viewModel) {
        instance.statusSuggestionProvider = viewModel;
    }

    public static void injectPresenter(BriviVikSuggestionIBStatusView instance, SuggestionPresenter navigator) {
        instance.navigator = navigator;
    }
}
