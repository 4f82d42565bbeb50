/*
 * Dagger factory that yields an AddBoxViewModel on each get() by reading the current AddBoxView
 * from its provider and passing it to AddBoxModule.provideAddBoxViewModel.
 */
package app.addbox.inject;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AddBoxViewModelFactory implements Factory<AddBoxViewModel> {
    public final Provider<AddBoxView> fragmentProvider;

    public AddBoxViewModelFactory(Provider<AddBoxView> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public AddBoxViewModel get() {
        return proxyProvideAddBoxViewModel(fragmentProvider.get());
    }

    public static AddBoxViewModelFactory create(Provider<AddBoxView> fragmentProvider) {
        return new AddBoxViewModelFactory(fragmentProvider);
    }


    public static AddBoxViewModel proxyProvideAddBoxViewModel(AddBoxView fragment) {
        AddBoxViewModel provided = AddBoxModule.provideAddBoxViewModel(fragment);
        // A null from the module method ends here with a NullPointerException carrying this
        // message, so it never reaches the injected field.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
