package app.addbox.inject;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;

import dagger.MembersInjector;

/**
 * Writes directly into AddBoxView's discoverFlow and boxSetupFlow, which must stay non-private for
 * Dagger.
 */
public final class AddBoxViewMembersInjector implements MembersInjector<AddBoxView> {

    public static void injectPresenter(AddBoxView instance, AddBoxPresenter presenter) {
        instance.discoverFlow = presenter;
    }

    public static void injectViewModel(AddBoxView instance, AddBoxViewModel addBoxViewModel) {
        instance.boxSetupFlow = addBoxViewModel;
    }
}
