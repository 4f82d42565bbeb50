package app.injection;

import javax.inject.Provider;

/**
 * Each get() creates a new PairingSubcomponent builder tied to this component.
 */
public class PairingBuilderProvider implements Provider<PairingSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public PairingBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public PairingSubcomponent.Builder get() {
        return component.new PairingSubcomponentBuilder();
    }
}
