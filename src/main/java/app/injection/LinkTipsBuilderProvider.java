/*
 * Returns a new DeviceDetailsHolderSubcomponent builder on every get(), created as an inner object
 * of the stored ViewComponentImpl; a null component fails there with NullPointerException.
 */
package app.injection;

import javax.inject.Provider;

public class LinkTipsBuilderProvider implements Provider<DeviceDetailsHolderSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public LinkTipsBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DeviceDetailsHolderSubcomponent.Builder get() {
        return component.new DeviceDetailsHolderSubcomponentBuilder();
    }
}
