/*
 * Supplies a new DialogInputSubcomponent.Builder on each get() call, creating it as an inner-class
 * instance bound to the ViewComponentImpl passed at construction.
 */
package app.injection;

import javax.inject.Provider;

public class DialogInputBuilderProvider implements Provider<DialogInputSubcomponent.Builder> {

    public final ViewComponentImpl component;

    public DialogInputBuilderProvider(ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DialogInputSubcomponent.Builder get() {
        return component.new DialogInputSubcomponentBuilder();
    }
}
