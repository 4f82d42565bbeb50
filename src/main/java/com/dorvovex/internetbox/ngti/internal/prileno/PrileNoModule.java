/*
 * Binds PrileNoPresenter by asking ViewModelUtils.getViewModel for the instance tied to the given
 * view.
 */
package com.dorvovex.internetbox.ngti.internal.prileno;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public abstract class PrileNoModule {

    @Provides
    static PrileNoPresenter providePresenter(PrileNoView view){
        return ViewModelUtils.getViewModel(view, PrileNoPresenter.class);
    }
}
