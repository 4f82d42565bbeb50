/*
 * Dagger module that builds a DeviceDetailsInteractor from the InternetBoxApi and supplies the
 * unpair presenter through ViewModelUtils for the DeviceUnpairView fragment.
 */
package nl.symevan.homengti.internal.deviceunpair;

import dagger.Provides;

import nl.symevan.homengti.internal.devicedetails.DeviceDetailsInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class DeviceUnpairModule {

    @Provides static DeviceDetailsInteractor provideDeviceDetialsInteractor(InternetBoxApi api) {
        return new DeviceDetailsInteractor(api);
    }

    @Provides static DeviceUnpairPresenter provideDeviceUnpairPresenter(DeviceUnpairView fragment, DeviceDetailsInteractor interactor) {
        // The presenter is built by the lambda handed to ViewModelUtils, so when it is constructed
        // with the captured interactor is up to that provider.
        return ViewModelUtils.createProvider(fragment, () -> createPresenter(interactor))
                .getViewModel(DeviceUnpairPresenter.class);
    }


    private static DeviceUnpairPresenter createPresenter(DeviceDetailsInteractor interactor) {
        return new DeviceUnpairPresenter(interactor);
    }
}
