/*
 * Supplies a new BoosterHelpSubcomponent.Builder on each get() call, creating it as an inner-class
 * instance bound to the ViewComponentImpl passed at construction.
 */
package app.injection;

import javax.inject.Provider;

public class BoosterHelpBuilderProvider implements Provider<BoosterHelpSubcomponent.Builder> {

    public final ViewComponentImpl component;

    public BoosterHelpBuilderProvider(ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public BoosterHelpSubcomponent.Builder get() {
        return component.new BoosterHelpSubcomponentBuilder();
    }
}
