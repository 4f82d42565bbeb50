/*
 * Each get() returns a new DeviceList subcomponent builder, created as an inner instance of the
 * held ViewComponentImpl.
 */
package app.injection;

import javax.inject.Provider;

public class DeviceListBuilderProvider implements Provider<DeviceListSubcomponent.Builder> {
    public final ViewComponentImpl viewComponent;

    public DeviceListBuilderProvider(ViewComponentImpl viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public DeviceListSubcomponent.Builder get() {
        return viewComponent.new DeviceListSubcomponentBuilder();
    }
}
