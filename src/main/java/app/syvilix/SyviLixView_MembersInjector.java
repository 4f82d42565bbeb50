package app.syvilix;

import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView;

import dagger.MembersInjector;

public final class SyviLixView_MembersInjector implements MembersInjector<SyviLixView> {
    /**
     * The view's field named presenter receives the view model here.
     */
    public static void injectViewModel(SyviLixView instance, SyviLixViewModel viewModel) {
        instance.presenter = viewModel;
    }
}
