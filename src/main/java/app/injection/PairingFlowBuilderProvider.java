/*
 * Creates a new LedBehaviourSubcomponent builder on each get() as an inner object of the stored
 * ViewComponentImpl; builders are not cached or shared.
 */
package app.injection;

import javax.inject.Provider;

public class PairingFlowBuilderProvider implements Provider<LedBehaviourSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public PairingFlowBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public LedBehaviourSubcomponent.Builder get() {
        return component.new LedBehaviourSubcomponentBuilder();
    }
}
