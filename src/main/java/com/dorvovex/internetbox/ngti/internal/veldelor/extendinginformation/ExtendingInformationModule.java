/*
 * Dagger module that provides ExtendingInformationPresenter by asking ViewModelUtils for the view
 * model of that class for the given view.
 */
package com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class ExtendingInformationModule {
    @Provides
    static ExtendingInformationPresenter providePresenter(ExtendingInformationView id) {
        return ViewModelUtils.getViewModel(id, ExtendingInformationPresenter.class);
    }
}
