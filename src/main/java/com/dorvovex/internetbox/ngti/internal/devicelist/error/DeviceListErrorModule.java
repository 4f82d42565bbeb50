/*
 * Supplies two DeviceListErrorPresenter bindings told apart by @Named qualifiers: "local" is built
 * for the no-local-network view and "internet" for the no-internet view, each through
 * ViewModelUtils.createProvider with the presenter's no-argument constructor.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class DeviceListErrorModule {

    @Provides
    @Named("local")
    static DeviceListErrorPresenter provideLocalPresenter(DeviceListErrorNoLocalNetworkView deviceListViewError) {
        return ViewModelUtils.createProvider(deviceListViewError, DeviceListErrorPresenter::new).get(DeviceListErrorPresenter.class);
    }

    @Provides
    @Named("internet")
    static DeviceListErrorPresenter provideInternetPresenter(DeviceListErrorNoInternetView deviceListErrorNoInternetView) {
        return ViewModelUtils.createProvider(deviceListErrorNoInternetView, DeviceListErrorPresenter::new).get(DeviceListErrorPresenter.class);
    }
}
