/*
 * Hands out a new DevicePlacementSubcomponent builder on every get(), created as an inner object
 * of the stored ViewComponentImpl; a null component throws NullPointerException there.
 */
package app.injection;

import javax.inject.Provider;

public class OfflineBuilderProvider implements Provider<DevicePlacementSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public OfflineBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DevicePlacementSubcomponent.Builder get() {
        return component.new DevicePlacementSubcomponentBuilder();
    }
}
