/*
 * Supplies a new DialogSubcomponent.Builder on each get() call, creating it as an inner-class
 * instance bound to the ViewComponentImpl passed at construction.
 */
package app.injection;

import javax.inject.Provider;

public class DialogBuilderProvider implements Provider<DialogSubcomponent.Builder> {

    public final ViewComponentImpl component;

    public DialogBuilderProvider(ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DialogSubcomponent.Builder get() {
        return component.new DialogSubcomponentBuilder();
    }
}
