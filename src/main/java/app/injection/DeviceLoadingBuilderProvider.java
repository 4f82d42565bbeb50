/*
 * Each get() returns a new DeviceLoading subcomponent builder, created as an inner instance of the
 * held ViewComponentImpl.
 */
package app.injection;

import javax.inject.Provider;

public class DeviceLoadingBuilderProvider implements Provider<DeviceLoadingSubcomponent.Builder> {
    public final ViewComponentImpl viewComponent;

    public DeviceLoadingBuilderProvider(ViewComponentImpl viewComponent) {
        this.viewComponent = viewComponent;
    }

    @Override
    public DeviceLoadingSubcomponent.Builder get() {
        return viewComponent.new DeviceLoadingSubcomponentBuilder();
    }
}
