package app.addbox.inject;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A null result from provideAddBoxViewModel throws NullPointerException here via checkNotNull.
 */
public final class AddBoxViewModelFactory implements Factory<AddBoxViewModel> {

    public static AddBoxViewModel proxyProvideAddBoxViewModel(AddBoxView fragment) {
        AddBoxViewModel provided = AddBoxModule.provideAddBoxViewModel(fragment);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
