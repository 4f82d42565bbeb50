/*
 * Dagger module for the device list. It builds a DeviceLoadingInteractor from the InternetBoxApi.
 * It also supplies a presenter obtained through ViewModelUtils for the view, with createPresenter
 * as the factory that receives the interactor.
 */
package nl.symevan.homengti.internal.devicelist;

import dagger.Provides;

import nl.symevan.homengti.internal.deviceloading.DeviceLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class DeviceListModule {

    @Provides
    static DeviceLoadingInteractor provideInteractor(InternetBoxApi api) {
        return new DeviceLoadingInteractor(api);
    }

    @Provides
    static DeviceListPresenter providePresenter(DeviceListView view, DeviceLoadingInteractor interactor) {
        // The interactor is captured by the lambda, so it reaches a presenter only if the lambda
        // is invoked.
        return ViewModelUtils.createProvider(view, () -> createPresenter(interactor)).get(DeviceListPresenter.class);
    }

    private static DeviceListPresenter createPresenter(DeviceLoadingInteractor interactor) {
        return new DeviceListPresenter(interactor);
    }
}
