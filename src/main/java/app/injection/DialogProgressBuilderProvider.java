/*
 * Supplies a new DialogProgressSubcomponent.Builder on each get() call, creating it as an
 * inner-class instance bound to the ViewComponentImpl passed at construction.
 */
package app.injection;

import javax.inject.Provider;

public class DialogProgressBuilderProvider implements Provider<DialogProgressSubcomponent.Builder> {

    public final ViewComponentImpl component;

    public DialogProgressBuilderProvider(ViewComponentImpl component) {
        this.component = component;
    }

    @Override
    public DialogProgressSubcomponent.Builder get() {
        return component.new DialogProgressSubcomponentBuilder();
    }
}
