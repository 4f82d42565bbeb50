/*
 * Dagger members injector that fills an AddBoxView's two injected fields. injectMembers reads the
 * presenter provider first and the view model provider second, once each per call, and routes both
 * values through the static helpers. Those helpers can also be called on their own to set a single
 * field.
 */
package app.addbox.inject;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddBoxViewMembersInjector implements MembersInjector<AddBoxView> {
    public final Provider<AddBoxPresenter> presenterProvider;

    public final Provider<AddBoxViewModel> viewModelProvider;

    public AddBoxViewMembersInjector(Provider<AddBoxPresenter> presenterProvider, Provider<AddBoxViewModel> viewModelProvider) {
        this.presenterProvider = presenterProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<AddBoxView> create(Provider<AddBoxPresenter> presenterProvider, Provider<AddBoxViewModel> viewModelProvider) {
        return new AddBoxViewMembersInjector(presenterProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(AddBoxView instance) {
        injectPresenter(instance, presenterProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }


    public static void injectPresenter(AddBoxView instance, AddBoxPresenter presenter) {
        // The presenter is stored in the field named discoverFlow, and the view model in
        // boxSetupFlow below.
        instance.discoverFlow = presenter;
    }

    public static void injectViewModel(AddBoxView instance, AddBoxViewModel addBoxViewModel) {
        instance.boxSetupFlow = addBoxViewModel;
    }
}
