/*
 * Dagger module for the completion screen. It builds a DeviceSetNameInteractor over
 * InternetBoxApi. It also obtains SyraVanPresenter as a view model tied to the SyraVanView.
 */
package nl.symevan.homengti.internal.syravan;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.devicename.DeviceSetNameInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class SyraVanModule {

    @Provides
    static DeviceSetNameInteractor provideDeviceSetNameInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceSetNameInteractor(internetBoxApi);
    }

    @Provides
    static SyraVanPresenter provideSyraVanPresenter(SyraVanView view, Settings settings) {
        // The presenter is built from the given settings by createPresenter inside the lambda
        // handed to ViewModelUtils.createProvider, then looked up by its class.
        return ViewModelUtils.createProvider(view, () -> createPresenter(settings)).getViewModel(SyraVanPresenter.class);
    }

    private static SyraVanPresenter createPresenter(Settings settings) {
        return new SyraVanPresenter(settings);
    }
}
