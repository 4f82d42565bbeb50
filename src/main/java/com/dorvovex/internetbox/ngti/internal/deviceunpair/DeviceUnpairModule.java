/*
 * Dagger module for the unpair screen. It builds a DeviceDetailsInteractor over InternetBoxApi and
 * obtains the presenter from ViewModelUtils, bound to the DeviceUnpairView, with createPresenter
 * supplied as a lambda.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public abstract class DeviceUnpairModule {

    @Provides
    static DeviceDetailsInteractor provideDeviceDetailsInteractor(InternetBoxApi api) {
        return new DeviceDetailsInteractor(api);
    }

    @Provides
    static DeviceUnpairPresenter provideDeviceUnpairPresenter(DeviceUnpairView view, DeviceDetailsInteractor deviceDetailsInteractor) {
        // The interactor reaches the presenter only through the lambda, so a presenter that
        // ViewModelUtils returns without calling it keeps whatever interactor it was built with.
        return ViewModelUtils.of(view, () -> createPresenter(deviceDetailsInteractor)).get(DeviceUnpairPresenter.class);
    }

    private static DeviceUnpairPresenter createPresenter(DeviceDetailsInteractor deviceDetailsInteractor) {
        return new DeviceUnpairPresenter(deviceDetailsInteractor);
    }

}
