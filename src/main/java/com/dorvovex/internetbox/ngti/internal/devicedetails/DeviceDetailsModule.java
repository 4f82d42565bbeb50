/*
 * Dagger module for the device details screen. It builds both interactors from the InternetBoxApi.
 * It obtains the presenter and DeviceDetailsViewModel through ViewModelUtils keyed on the
 * DeviceDetailsView, passing a factory lambda and reading the instance by class.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.devicename.DeviceSetNameInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import app.api.model.SahWsService;
import app.devicedetails.DeviceDetailsViewModel;
import app.devicedetails.WlanBoxRepository;
import dagger.Provides;

@dagger.Module
public class DeviceDetailsModule {

    @Provides
    static DeviceSetNameInteractor provideSetNameInteractor(InternetBoxApi api){
        return new DeviceSetNameInteractor(api);
    }

    @Provides
    static DeviceDetailsInteractor provideDeviceDetialsInteractor(InternetBoxApi api){
        return new DeviceDetailsInteractor(api);
    }

    @Provides
    static DeviceDetailsPresenter provideDeviceDetailsPresenter(DeviceDetailsView view, NHClient client, DeviceDetailsInteractor interactor){
        // Construction is deferred into the lambda, so whether a new presenter is created is left
        // to ViewModelUtils, not to each provide call.
        return ViewModelUtils.of(view, () -> createPresenter(client, interactor)).get(DeviceDetailsPresenter.class);
    }

    /**
     * The app's view model of the details screen, kept for the view like the presenter above.
     */
    @Provides
    public static DeviceDetailsViewModel provideDeviceDetailsViewModel(DeviceDetailsView view, NHClient client, SahWsService api) {
        return ViewModelUtils.of(view, () -> new DeviceDetailsViewModel(client, new WlanBoxRepository(api))).get(DeviceDetailsViewModel.class);
    }

    /**
     * Kept separate so the factory lambda above only references this method.
     */
    private static DeviceDetailsPresenter createPresenter(NHClient client, DeviceDetailsInteractor interactor) {
        return new DeviceDetailsPresenter(client, interactor);
    }
}
