/*
 * Returns a new DeviceUnpairSubcomponent builder per get(), built as an inner instance of the held
 * ViewComponentImpl, so no builder is reused between calls.
 */
package app.injection;

import javax.inject.Provider;

public class OutsideFlowBuilderProvider implements Provider<DeviceUnpairSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public OutsideFlowBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DeviceUnpairSubcomponent.Builder get() {
        return component.new DeviceUnpairSubcomponentBuilder();
    }
}
