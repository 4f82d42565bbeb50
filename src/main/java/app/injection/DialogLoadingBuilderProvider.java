/*
 * Supplies a new DialogLoadingSubcomponent.Builder on each get() call, creating it as an
 * inner-class instance bound to the ViewComponentImpl passed at construction.
 */
package app.injection;

import javax.inject.Provider;

public class DialogLoadingBuilderProvider implements Provider<DialogLoadingSubcomponent.Builder> {

    public final ViewComponentImpl component;

    public DialogLoadingBuilderProvider(ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DialogLoadingSubcomponent.Builder get() {
        return component.new DialogLoadingSubcomponentBuilder();
    }
}
