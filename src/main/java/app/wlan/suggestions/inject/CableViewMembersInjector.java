/*
 * Dagger members injector for BriviVikSuggestionCableView. injectMembers reads the
 * SuggestionViewModel first and the SuggestionPresenter second, once each per call, and the static
 * helpers write them into cableSuggestionProvider and navigator. Either helper can also be called
 * on its own to set one field.
 */
package app.wlan.suggestions.inject;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field injectors for BriviVikSuggestionCableView. Dagger assigns these fields directly, so they
 * must stay non-private.
 */
public final class CableViewMembersInjector implements MembersInjector<BriviVikSuggestionCableView> {
    /**
     * Which SuggestionViewModel arrives here depends on the binding behind this provider;
     * SuggestionViewModule has one per view type, and the cable one is qualified CABLE_VIEW_NAMED.
     */
    public final Provider<SuggestionViewModel> viewModelProvider;

    public final Provider<SuggestionPresenter> presenterProvider;

    public CableViewMembersInjector(Provider<SuggestionViewModel> viewModelProvider, Provider<SuggestionPresenter> presenterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BriviVikSuggestionCableView> create(Provider<SuggestionViewModel> viewModelProvider, Provider<SuggestionPresenter> presenterProvider) {
        return new CableViewMembersInjector(viewModelProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BriviVikSuggestionCableView instance) {
        injectViewModel(instance, viewModelProvider.get());
        // The presenter is injected after the view model, so a failing presenter provider leaves
        // cableSuggestionProvider already set.
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectViewModel(BriviVikSuggestionCableView instance, SuggestionViewModel viewModel) {
        instance.cableSuggestionProvider = viewModel;
    }

    public static void injectPresenter(BriviVikSuggestionCableView instance, SuggestionPresenter navigator) {
        instance.navigator = navigator;
    }
}
