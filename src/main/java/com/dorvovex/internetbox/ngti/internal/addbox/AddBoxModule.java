/*
 * Supplies AddBoxPresenter to Dagger by fetching it through ViewModelUtils, tied to the given
 * AddBoxView, with AddBoxPresenter::new as the construction step.
 */
package com.dorvovex.internetbox.ngti.internal.addbox;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class AddBoxModule {
    @Provides
    static AddBoxPresenter provideAddBoxPresenter(AddBoxView addBoxView) {
        return ViewModelUtils.createProvider(addBoxView, AddBoxPresenter::new).get(AddBoxPresenter.class);
    }
}
