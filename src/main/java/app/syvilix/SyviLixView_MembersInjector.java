/*
 * Dagger members injector for SyviLixView with a single dependency: each injectMembers call takes
 * a SyviLixViewModel from the provider and stores it, through injectViewModel, in the view's field
 * named presenter. No presenter or navigator object is injected here.
 */
package app.syvilix;

import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyviLixView_MembersInjector implements MembersInjector<SyviLixView> {
    public final Provider<SyviLixViewModel> viewModelProvider;

    public SyviLixView_MembersInjector(Provider<SyviLixViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<SyviLixView> create(Provider<SyviLixViewModel> viewModelProvider) {
        return new SyviLixView_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(SyviLixView instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(SyviLixView instance, SyviLixViewModel viewModel) {
        instance.presenter = viewModel;
    }
}
