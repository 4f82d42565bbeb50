/*
 * Supplies two DeviceListErrorPresenter bindings, qualified @Named local and internet, each
 * obtained for the error view that requests it.
 */
package nl.symevan.homengti.internal.devicelist.error;

import dagger.Provides;

import javax.inject.Named;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class DeviceListErrorModule {

    @Provides
    @Named("local")
    static DeviceListErrorPresenter provideLocalPresenter(DeviceListErrorNoLocalNetworkView view) {
        // The object from createProvider yields the presenter through get(Class), and
        // DeviceListErrorPresenter::new is the factory handed over for building one.
        final DeviceListErrorPresenter presenter = ViewModelUtils.createProvider(view, DeviceListErrorPresenter::new)
                .get(DeviceListErrorPresenter.class);
        return presenter;
    }

    @Provides
    @Named("internet")
    static DeviceListErrorPresenter provideInternetPresenter(DeviceListErrorNoInternetView view) {
        return ViewModelUtils.createProvider(view, DeviceListErrorPresenter::new)
                .get(DeviceListErrorPresenter.class);
    }
}
