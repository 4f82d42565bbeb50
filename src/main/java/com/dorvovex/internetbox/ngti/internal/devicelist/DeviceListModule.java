/*
 * Dagger module for the device list screen: it builds a DeviceLoadingInteractor from the
 * InternetBoxApi, then a DeviceListPresenter obtained through ViewModelUtils for the
 * DeviceListView.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceListModule {

    @Provides
    static DeviceLoadingInteractor provideInteractor(InternetBoxApi api) {
        return new DeviceLoadingInteractor(api);
    }

    @Provides
    static DeviceListPresenter providePresenter(DeviceListView deviceListView, DeviceLoadingInteractor interactor) {
        // The lambda defers construction to ViewModelUtils and captures the interactor passed into
        // this call, so any presenter it builds uses that interactor.
        return ViewModelUtils.of(deviceListView, () -> createPresenter(interactor)).get(DeviceListPresenter.class);
    }

    private static DeviceListPresenter createPresenter(DeviceLoadingInteractor interactor) {
        return new DeviceListPresenter(interactor);
    }
}
