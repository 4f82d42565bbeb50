package app.injection;

import javax.inject.Provider;

/**
 * Each get() creates a new PairingStepSubcomponent builder tied to this component.
 */
public class PairingBuilderProvider implements Provider<PairingStepSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public PairingBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public PairingStepSubcomponent.Builder get() {
        return component.new PairingStepSubcomponentBuilder();
    }
}
