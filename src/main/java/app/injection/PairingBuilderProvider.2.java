package app.injection;

import javax.inject.Provider;

public class PairingBuilderProvider implements Provider<PairingSubcomponent.Builder> {

    public final ViewComponentImpl component;

    public PairingBuilderProvider(ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public PairingSubcomponent.Builder get() {
        // Builders are never shared; each call creates one bound to component.
        return component.new PairingSubcomponentBuilder();
    }
}
