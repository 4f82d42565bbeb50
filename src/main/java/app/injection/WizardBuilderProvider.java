/*
 * Hands out a new BoosterInfoSubcomponentBuilder per get(), implemented by the component's inner
 * BoosterInfoSubcomponentBuilderImpl class; a null component throws NullPointerException there.
 */
package app.injection;

import javax.inject.Provider;

public class WizardBuilderProvider implements Provider<BoosterInfoSubcomponent.BoosterInfoSubcomponentBuilder> {
    public final ViewComponentImpl component;

    public WizardBuilderProvider(final ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BoosterInfoSubcomponent.BoosterInfoSubcomponentBuilder get() {
        return component.new BoosterInfoSubcomponentBuilderImpl();
    }
}
