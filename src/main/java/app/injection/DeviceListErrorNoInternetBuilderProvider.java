/*
 * Each get() creates a new builder for the DeviceListErrorNoInternet subcomponent, bound as an
 * inner instance to the ViewComponentImpl given at construction.
 */
package app.injection;

import javax.inject.Provider;

public class DeviceListErrorNoInternetBuilderProvider implements Provider<DeviceListErrorNoInternetSubcomponent.Builder> {
    public final ViewComponentImpl viewComponent;

    public DeviceListErrorNoInternetBuilderProvider(ViewComponentImpl viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public DeviceListErrorNoInternetSubcomponent.Builder get() {
        return viewComponent.new DeviceListErrorNoInternetSubcomponentBuilder();
    }
}
