/*
 * Supplies a new DeviceDetailsSubcomponent builder on each get(), created as an inner object of
 * the held ViewComponentImpl; a null component throws NullPointerException at that point.
 */
package app.injection;

import javax.inject.Provider;

public class IndoorPositioningBuilderProvider implements Provider<DeviceDetailsSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public IndoorPositioningBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DeviceDetailsSubcomponent.Builder get() {
        return component.new DeviceDetailsSubcomponentBuilder();
    }
}
