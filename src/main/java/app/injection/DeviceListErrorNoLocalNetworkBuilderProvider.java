/*
 * Each get() creates a new builder for the DeviceListErrorNoLocalNetwork subcomponent, as an inner
 * instance of the ViewComponentImpl passed to the constructor.
 */
package app.injection;

import javax.inject.Provider;

public class DeviceListErrorNoLocalNetworkBuilderProvider implements Provider<DeviceListErrorNoLocalNetworkSubcomponent.Builder> {
    public final ViewComponentImpl viewComponent;

    public DeviceListErrorNoLocalNetworkBuilderProvider(ViewComponentImpl viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public DeviceListErrorNoLocalNetworkSubcomponent.Builder get() {
        return viewComponent.new DeviceListErrorNoLocalNetworkSubcomponentBuilder();
    }
}
