/*
 * Hands out a new BoosterRemoveAndRepositionSubcomponent builder on every get(), created as an
 * inner instance of the stored ViewComponentImpl, so no builder is ever reused.
 */
package app.injection;

import javax.inject.Provider;

public class FinalBuilderProvider implements Provider<BoosterRemoveAndRepositionSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public FinalBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BoosterRemoveAndRepositionSubcomponent.Builder get() {
        return component.new BoosterRemoveAndRepositionSubcomponentBuilder();
    }
}
