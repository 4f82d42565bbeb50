/*
 * Supplies a new PowerUpLedInfoSubcomponent.Builder on each get() call, creating it as an
 * inner-class instance bound to the ViewComponentImpl passed at construction.
 */
package app.injection;

import javax.inject.Provider;

public class PowerUpLedInfoBuilderProvider implements Provider<PowerUpLedInfoSubcomponent.Builder> {

    public final ViewComponentImpl component;

    public PowerUpLedInfoBuilderProvider(ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public PowerUpLedInfoSubcomponent.Builder get() {
        return component.new PowerUpLedInfoSubcomponentBuilder();
    }
}
