/*
 * Dagger module that provides two FullDeviceListErrorPresenter bindings. They are told apart by
 * @Named qualifiers, and each presenter is obtained through ViewModelUtils for its own error view.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class FullDeviceListErrorModule {

    /**
     * The qualifier is required because both methods return the same type; without it, Dagger
     * would report a duplicate binding.
     */
    @Provides
    @Named("local")
    static FullDeviceListErrorPresenter provideLocalPresenter(FullDeviceListErrorNoLocalNetworkView view) {
        // The view and the presenter constructor reference go to ViewModelUtils.of, and the
        // presenter is then fetched by its class.
        return ViewModelUtils.of(view, FullDeviceListErrorPresenter::new).get(FullDeviceListErrorPresenter.class);
    }

    @Provides
    @Named("internet")
    static FullDeviceListErrorPresenter provideInternetPresenter(FullDeviceListErrorNoInternetView view) {
        return ViewModelUtils.of(view, FullDeviceListErrorPresenter::new).get(FullDeviceListErrorPresenter.class);
    }
}
