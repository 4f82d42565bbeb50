/*
 * Returns a new BoosterReceptionExistingBoosterSubcomponent builder on every get(), created as an
 * inner object of the stored ViewComponentImpl; a null component throws NullPointerException
 * there.
 */
package app.injection;

import javax.inject.Provider;

public class SecurityMechanismBuilderProvider implements Provider<BoosterReceptionExistingBoosterSubcomponent.Builder> {
    public final ViewComponentImpl component;

    public SecurityMechanismBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BoosterReceptionExistingBoosterSubcomponent.Builder get() {
        return component.new BoosterReceptionExistingBoosterSubcomponentBuilder();
    }
}
