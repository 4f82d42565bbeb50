/*
 * Dagger factory for the help presenter: get delegates to provide, which pulls one view from
 * viewProvider and hands it to the static method; that method calls the module and throws a
 * NullPointerException with the message below if the module returns null.
 */
package com.dorvovex.internetbox.ngti.internal.booster.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterHelpModule_ProvideBoosterErrorPresenterFactory implements Factory<BoosterHelpPresenter> {
    private Provider<BoosterHelpView> viewProvider;

    @Override
    public BoosterHelpPresenter get() {
        return provide();
    }

    public BoosterHelpPresenter provide() {
        return provideBoosterErrorPresenter(viewProvider.get());
    }

    public static BoosterHelpPresenter provideBoosterErrorPresenter(BoosterHelpView view) {
        return Preconditions.checkNotNull(
                BoosterHelpModule.provideBoosterErrorPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
