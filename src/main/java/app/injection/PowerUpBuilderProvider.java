/*
 * Supplies a new PowerUpSubcomponent.Builder on each get() call, creating it as an inner-class
 * instance bound to the ViewComponentImpl passed at construction.
 */
package app.injection;

import javax.inject.Provider;

public class PowerUpBuilderProvider implements Provider<PowerUpSubcomponent.Builder> {

    public final ViewComponentImpl component;

    public PowerUpBuilderProvider(ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public PowerUpSubcomponent.Builder get() {
        return component.new PowerUpSubcomponentBuilder();
    }
}
