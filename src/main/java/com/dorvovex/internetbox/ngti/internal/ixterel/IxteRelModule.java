/*
 * Binds IxteRelPresenter by fetching it through ViewModelUtils.getViewModel for the IxteRelView,
 * with no construction arguments.
 */
package com.dorvovex.internetbox.ngti.internal.ixterel;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public abstract class IxteRelModule {

    @Provides
    static IxteRelPresenter provideIxteRelPresenter(IxteRelView ixteRelView) {
        return ViewModelUtils.getViewModel(ixteRelView, IxteRelPresenter.class);
    }

}
